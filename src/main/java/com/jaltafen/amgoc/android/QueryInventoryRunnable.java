/*
 * Posted to the UI thread by consumePurchases; run starts the inventory query there, so its
 * Handler binds to that thread.
 */
package com.jaltafen.amgoc.android;

final class QueryInventoryRunnable implements Runnable {
    final BillingManager manager;
    final InventoryCallback task;

    QueryInventoryRunnable(BillingManager manager, InventoryCallback task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public final void run() {
        this.manager.queryInventoryAsync(task);
    }
}
