/*
 * Continues billing once setup finishes, either from BillingServiceConnection or directly from
 * initialize when no service is found; on success it starts the first inventory query with a
 * product listener and a silent consume listener.
 */
package com.jaltafen.amgoc.android;

import com.badlogic.gdx.Gdx;
import com.jaltafen.amgoc.android.billing.BillingResult;
import com.jaltafen.amgoc.android.billing.ConsumeFinishedListener;
import com.jaltafen.amgoc.android.billing.InventoryListener;
import com.jaltafen.amgoc.android.billing.SetupFinishedListener;
import com.jaltafen.amgoc.services.ProductListener;

final class SetupCallback implements SetupFinishedListener {
    final BillingManager manager;
    final ProductListener listener;

    SetupCallback(BillingManager manager, ProductListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onSetupFinished(BillingResult status) {
        // On failure only a log line is written, and the product listener never hears back.
        if (!status.isSuccess()) {
            Gdx.app.log("AMGOC", "Problem setting up in-app billing: " + status);
        } else {
            // consume listener
            ConsumeFinishedListener consumeListener = new ConsumeListener(this.manager, null);

            // inventory listener
            InventoryListener inventoryListener = new InventoryCallback(this.manager, this.listener, consumeListener);

            // query the iab inventory.
            this.manager.queryInventoryAsync(inventoryListener);
        }
    }
}
