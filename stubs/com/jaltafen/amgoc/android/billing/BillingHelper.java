// Stand-in for the in-app billing helper (IabHelper-like) that BillingManager drives. It talks
// to the stand-in store (StandInStore) once BillingServiceConnection is connected to it.
package com.jaltafen.amgoc.android.billing;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class BillingHelper {
	public Context context;
	public ServiceConnection serviceConnection;
	public volatile StandInStore service;
	/** Listener of a pending purchase flow; this helper starts none. */
	public Object purchaseListener;
	public volatile boolean setupDone;
	public boolean disposed;
	public boolean debugLog;
	/** The last handleActivityResult call: request code, result code, data. */
	public int resultRequest = -1;
	public int resultCode;
	public Intent resultData;

	private final String publicKey;
	private String asyncOperation; // the async operation in progress, or null

	public BillingHelper(Context context, String publicKey) {
		this.context = context;
		this.publicKey = publicKey;
	}

	public void checkNotDisposed() {
		if (disposed) throw new IllegalStateException("Billing helper was disposed of.");
	}

	public void checkSetupDone(String operation) {
		if (!setupDone) throw new IllegalStateException("Billing helper is not set up (" + operation + ").");
	}

	public synchronized void flagStartAsync(String operation) {
		if (asyncOperation != null) {
			throw new IllegalStateException("Can't start " + operation + " while " + asyncOperation + " is in progress.");
		}
		asyncOperation = operation;
	}

	public synchronized void flagEndAsync() {
		asyncOperation = null;
	}

	public void logDebug(String message) {
		if (debugLog) Log.d("BillingHelper", message);
	}

	/** Records the result; returns true if it ended a purchase flow (none is ever started here). */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		resultRequest = requestCode;
		this.resultCode = resultCode;
		resultData = data;
		return false;
	}

	/** Consumes the purchase on a worker thread; the listener is told on the main thread. */
	public void consumeAsync(Purchase purchase, ConsumeFinishedListener listener) {
		checkNotDisposed();
		checkSetupDone("consume");
		flagStartAsync("consume");
		Handler handler = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			StandInStore store = service;
			int code = store == null ? -1001 : store.consume(purchase.token);
			BillingResult result = new BillingResult(code, code == 0
					? "Successful consume of sku " + purchase.sku + "."
					: "Error consuming sku " + purchase.sku + ".");
			flagEndAsync();
			handler.post(() -> listener.onConsumeFinished(purchase, result));
		}).start();
	}
}
