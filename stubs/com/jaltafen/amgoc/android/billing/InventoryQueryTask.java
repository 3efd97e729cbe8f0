// Stand-in for the billing helper's inventory query: run on a worker thread, it asks the store
// for the owned purchases and the details of the given products, ends the helper's async
// operation and posts the result to the handler.
package com.jaltafen.amgoc.android.billing;

import android.os.Handler;

import java.util.List;

public class InventoryQueryTask implements Runnable {
	private final BillingHelper helper;
	private final List<String> skus;
	private final InventoryListener listener;
	private final Handler handler;

	public InventoryQueryTask(BillingHelper helper, List<String> skus, InventoryListener listener, Handler handler) {
		this.helper = helper;
		this.skus = skus;
		this.listener = listener;
		this.handler = handler;
	}

	@Override
	public void run() {
		StandInStore store = helper.service;
		Inventory inventory = store == null ? null : store.inventory(skus);
		BillingResult result = store == null
				? new BillingResult(-1001, "Billing service disconnected.")
				: new BillingResult(0, "Inventory refresh successful.");
		helper.flagEndAsync();
		handler.post(() -> listener.onQueryInventoryFinished(result, inventory));
	}
}
