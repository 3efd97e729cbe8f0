/*
 * Receives inventory query results. On success it turns each SkuDetails into a ProductInfo for the
 * product listener, then starts consuming at most one owned booster, preferring the largest. Both
 * listeners are optional: SetupCallback passes both, while consumePurchases passes only the
 * consume listener. Results are dropped once dispose has cleared the manager's billingHelper.
 */
package com.jaltafen.amgoc.android;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.jaltafen.amgoc.android.billing.BillingResult;
import com.jaltafen.amgoc.android.billing.ConsumeFinishedListener;
import com.jaltafen.amgoc.android.billing.Inventory;
import com.jaltafen.amgoc.android.billing.InventoryListener;
import com.jaltafen.amgoc.android.billing.Purchase;
import com.jaltafen.amgoc.android.billing.SkuDetails;
import com.jaltafen.amgoc.services.ProductInfo;
import com.jaltafen.amgoc.services.ProductListener;

import java.util.ArrayList;

public final class InventoryCallback implements InventoryListener {
    private ProductListener productListener;
    private ConsumeFinishedListener listener;
    final BillingManager manager;

    public InventoryCallback(BillingManager manager, ProductListener productListener, ConsumeFinishedListener listener) {
        this.manager = manager;
        this.listener = listener;
        this.productListener = productListener;
    }

    /**
     * Synchronized on this callback, so two results delivered to the same instance are handled one
     * after the other.
     */
    @Override
    public final synchronized void onQueryInventoryFinished(BillingResult result, Inventory inv) {

        if(this.manager.billingHelper != null){
            // A failed query is only logged; the product listener is not called at all, so a
            // caller waiting for products hears nothing.
            if (!result.isSuccess()) {
                Gdx.app.log("AMGOC", "Failed to query inventory: " + result.message);
            } else {
                ArrayList<ProductInfo> productInfoList = new ArrayList<ProductInfo>(10);

                // Products follow skuMap's iteration order, which need not match the order the IDs
                // were queried in.
                ArrayList<SkuDetails> detailList = new ArrayList<SkuDetails>(inv.skuMap.values());
                for (SkuDetails det : detailList) {
                    ProductInfo prod = new ProductInfo();
                    String yuck = det.title;
                    // Everything from the first '(' on is cut from the title, e.g. "100 Boosters
                    // (Game)" becomes "100 Boosters " with the trailing space kept; a title
                    // without '(' is used as is.
                    if (det.title.indexOf('(') >= 0)
                        yuck = det.title.substring(0, det.title.indexOf('('));
                    prod.title = yuck;
                    prod.price = det.price;
                    prod.sku = det.sku;
                    try {
                        // A priceMicros that does not parse as a long, such as null or "1.99", is
                        // logged and stored as 0.
                        prod.priceMicros = Long.parseLong(det.priceMicros);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        prod.priceMicros = 0;
                    }

                    if(prod.sku.equals("25_booster") ||
                       prod.sku.equals("100_booster") ||
                       prod.sku.equals("250_booster") ||
                       prod.sku.equals("500_booster") ||
                       prod.sku.equals("1000_booster")){
                        // known product
                    } else {
                        // Unknown SKUs are logged but still added to the list handed to the
                        // listener.
                        android.util.Log.d("AMGOC", "Unknown SKU found: " + prod.title + " " + prod.price + " " + prod.sku);
                    }

                    productInfoList.add(prod);
                }

                if(this.productListener != null)
                    this.productListener.onProductsLoaded(productInfoList);

                // consume the first owned booster, largest first.
                if(this.listener != null) {
                    Purchase nullablePurchase = inv.getPurchase("1000_booster");
                    if (nullablePurchase != null) {
                        // beginConsumption comes before consumeAsync and is paired with
                        // endConsumption in ConsumeListener.
                        this.manager.beginConsumption();
                        this.manager.billingHelper.consumeAsync(nullablePurchase, this.listener);
                    }else{
                        nullablePurchase = inv.getPurchase("500_booster");
                        if (nullablePurchase != null) {
                            this.manager.beginConsumption();
                            this.manager.billingHelper.consumeAsync(nullablePurchase, this.listener);
                        }else {
                            nullablePurchase = inv.getPurchase("250_booster");
                            if (nullablePurchase != null) {
                                this.manager.beginConsumption();
                                this.manager.billingHelper.consumeAsync(nullablePurchase, this.listener);
                            }else {
                                nullablePurchase = inv.getPurchase("100_booster");
                                if (nullablePurchase != null) {
                                    this.manager.beginConsumption();
                                    this.manager.billingHelper.consumeAsync(nullablePurchase, this.listener);
                                }else {
                                    nullablePurchase = inv.getPurchase("25_booster");
                                    if (nullablePurchase != null) {
                                        this.manager.beginConsumption();
                                        this.manager.billingHelper.consumeAsync(nullablePurchase, this.listener);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
