// Stand-in for the billing helper's inventory query listener.
package com.jaltafen.amgoc.android.billing;

public interface InventoryListener {
	void onQueryInventoryFinished(BillingResult result, Inventory inventory);
}
