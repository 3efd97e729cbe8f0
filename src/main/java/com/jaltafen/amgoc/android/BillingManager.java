/*
 * Runs Google Play in-app billing for five booster products. initialize decodes the stored key,
 * creates the BillingHelper and binds to the billing service; SetupCallback then queries the
 * inventory, and InventoryCallback reports products and consumes an owned booster through
 * ConsumeListener. consumePurchases starts the same query from the UI thread. The billingHelper
 * field is the shared state: dispose sets it to null, and the callbacks check it so late results
 * are dropped.
 */
package com.jaltafen.amgoc.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.jaltafen.amgoc.android.billing.BillingHelper;
import com.jaltafen.amgoc.android.billing.BillingResult;
import com.jaltafen.amgoc.android.billing.BillingServiceConnection;
import com.jaltafen.amgoc.android.billing.InventoryListener;
import com.jaltafen.amgoc.android.billing.InventoryQueryTask;
import com.jaltafen.amgoc.android.billing.SetupFinishedListener;
import com.jaltafen.amgoc.services.BillingBase;
import com.jaltafen.amgoc.services.ProductListener;
import com.jaltafen.amgoc.services.PurchaseListener;
import com.jaltafen.amgoc.crypto.XorCodec;

import java.util.ArrayList;
import java.util.List;

public final class BillingManager extends BillingBase {

    // billing key, stored encoded
    String base64Key = "UkxEQUZZXktPZGRCd25kRDZEL0dMUkp1XkRCQE5iJ0RASkZxXGJGQE5iWkRlTF1bazQ8TUR/TlY4aHwHUEdkWklQeWl9aTpUbEt9a210dlJrZEFAeGtlQntdXXx0cGMKSEh6cyAKKkhLbTx/dENDOm5jUkF6QlVBcjU+MWoFWUp7az55MD1PQUFEVF8/W18BUn9rW0V1aVM0dEhjLjdhUThVZ3xHTX15LFE8aGFkKmRXTF1LMEB1V3ZZWEF4VUFdeWdrUHhJSlJiYX1DV1FiQWVBW1Vsd1tKbVJpeVZbXU8maSRkdl91RmtWZ1FHNWZpLGBCYD9lS3RaNF5dbENPSlZ3JmdvTW0HVS51UjZ5ei5nMzZXfUZ3M3hYS19maGNRVHRodzt2K21eNUR5eHE4RDtkV2heYkwCZ39ge39FJk1pWzpxW0AiVUZ/JmtnKER7KTZZU0RUNFZ8N0ZeT0s9aWV6W0NYcDxYVVw+c01KeUg5SFlEW21aQTxWVTZsN3tUcnJER05iXkc=";

    Activity activity;
    BillingHelper billingHelper;

    public BillingManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Synchronized so concurrent callers start their queries one at a time; with a null
     * billingHelper nothing happens, and if a check throws, the exception is printed, no thread
     * starts and the callback never fires.
     */
    synchronized void queryInventoryAsync(InventoryListener callback) {
        if(this.billingHelper != null){
            try{
                List<String> productIds = new ArrayList<String>();
                productIds.add("25_booster");
                productIds.add("100_booster");
                productIds.add("250_booster");
                productIds.add("500_booster");
                productIds.add("1000_booster");

                BillingHelper bh = this.billingHelper;
                // new Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one, such as the UI thread consumePurchases posts to; the query itself
                // runs on a new thread.
                Handler handler = new Handler();
                bh.checkNotDisposed();
                bh.checkSetupDone("queryInventory");
                bh.flagStartAsync("refresh inventory");
                new Thread(new InventoryQueryTask(bh, productIds, callback, handler)).start();
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Unbinds only when both the connection and the context are set, then clears the helper's
     * references and this.billingHelper; a second call finds it null and does nothing.
     */
    @Override
    public final void dispose() {
        // if the iab helper is present, dispose of it.
        if(this.billingHelper != null){
            BillingHelper bh = this.billingHelper;
            bh.logDebug("Disposing.");
            bh.setupDone = false;

            if (bh.serviceConnection != null) {
                bh.logDebug("Unbinding from service.");
                if (bh.context != null) bh.context.unbindService(bh.serviceConnection);
            }
            bh.disposed = true;
            bh.context = null;
            bh.serviceConnection = null;
            bh.service = null;
            bh.purchaseListener = null;
            this.billingHelper = null;
        }
    }

    /**
     * The query is posted with runOnUiThread so that queryInventoryAsync creates its Handler on
     * the main thread; the null product listener leaves only consumption and purchase reporting.
     */
    @Override
    public final void consumePurchases(PurchaseListener purchaseListener) {

        // consume listener
        ConsumeListener consumeListener = new ConsumeListener(this, purchaseListener);

        // inventory listener
        InventoryCallback inventoryCallback = new InventoryCallback(this, null, consumeListener);

        activity.runOnUiThread(new QueryInventoryRunnable(this, inventoryCallback));
    }

    @Override
    public final void initialize(ProductListener listener) {
        // the key is stored encoded
        String decodedKey = new XorCodec().decode(base64Key);
        this.billingHelper = new BillingHelper(this.activity.getApplicationContext(), decodedKey);

        this.billingHelper.checkNotDisposed();
        this.billingHelper.debugLog = true;

        // callback for when the setup process is finished.
        SetupFinishedListener setupFinishedListener = new SetupCallback(this, listener);

        BillingHelper bh = this.billingHelper;
        bh.checkNotDisposed();
        // Setup may run only once per helper; a helper already marked setupDone throws instead of
        // binding again.
        if (bh.setupDone) {
            throw new IllegalStateException("IAB helper is already set up.");
        }
        bh.logDebug("Starting in-app billing setup.");
        bh.serviceConnection = new BillingServiceConnection(bh, setupFinishedListener);
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // When no service answers the bind intent, the setup listener is called at once on this
        // thread with a result describing the unavailable service, and nothing is bound.
        if (!bh.context.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
            bh.context.bindService(intent, bh.serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            setupFinishedListener.onSetupFinished(new BillingResult(3, "Billing service unavailable on device."));
        }
    }
}
