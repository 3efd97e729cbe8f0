// Stand-in for the billing helper's setup listener.
package com.jaltafen.amgoc.android.billing;

public interface SetupFinishedListener {
	void onSetupFinished(BillingResult result);
}
