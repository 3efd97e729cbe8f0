/*
 * Handles the end of one booster consumption. On success it reports the SKU as purchased, on
 * failure it reports the error message, and in both cases it calls endConsumption to close the
 * flow that InventoryCallback opened with beginConsumption.
 */
package com.jaltafen.amgoc.android;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.jaltafen.amgoc.android.billing.BillingResult;
import com.jaltafen.amgoc.android.billing.ConsumeFinishedListener;
import com.jaltafen.amgoc.android.billing.Purchase;
import com.jaltafen.amgoc.services.PurchaseListener;

public final class ConsumeListener implements ConsumeFinishedListener {
    PurchaseListener listener;
    final BillingManager manager;

    public ConsumeListener(BillingManager manager, PurchaseListener purchaseListener) {
        this.manager = manager;
        this.listener = purchaseListener;
    }

    @Override
    public final void onConsumeFinished(Purchase purchase, BillingResult result) {
        Log.d("", "Consumption finished. Purchase: " + purchase + ", result: " + result);
        // if we were disposed of in the meantime, quit.
        if(this.manager.billingHelper != null){

            if (result.isSuccess()) {

                Log.d("", "Consumption successful. Provisioning." + purchase.sku);

                // An unknown SKU is only logged; onPurchased is still called with it, so the
                // receiving listener must cope with any SKU.
                if(purchase.sku.equals("25_booster") ||
                   purchase.sku.equals("100_booster") ||
                   purchase.sku.equals("250_booster") ||
                   purchase.sku.equals("500_booster") ||
                   purchase.sku.equals("1000_booster")){
                    // known product
                } else {
                    Gdx.app.log("AMGOC", "provisionProduct() - Invalid/unknown product id: " + purchase.sku);
                }

                // listener is null when the consumption started from SetupCallback, so boosters
                // found owned at startup are consumed without any report.
                if(this.listener != null)
                    this.listener.onPurchased(purchase.sku);

            } else {
                Gdx.app.log("AMGOC", "Error while consuming: " + result);
                if(this.listener != null)
                    this.listener.onPurchaseFailed(result.message);
            }

            // endConsumption is skipped if dispose ran first, because this call sits inside the
            // billingHelper check.
            this.manager.endConsumption();
            Log.d("", "End consumption flow.");
        }
    }
}
