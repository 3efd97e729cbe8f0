// Stand-in for the billing helper's consume listener.
package com.jaltafen.amgoc.android.billing;

public interface ConsumeFinishedListener {
	void onConsumeFinished(Purchase purchase, BillingResult result);
}
