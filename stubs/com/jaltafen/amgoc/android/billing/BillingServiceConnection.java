// Stand-in for the billing helper's service connection: once bound to the stand-in store, the
// helper is set up and the listener told.
package com.jaltafen.amgoc.android.billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class BillingServiceConnection implements ServiceConnection {
	private final BillingHelper helper;
	private final SetupFinishedListener listener;

	public BillingServiceConnection(BillingHelper helper, SetupFinishedListener listener) {
		this.helper = helper;
		this.listener = listener;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		if (helper.disposed) return;
		helper.logDebug("Billing service connected.");
		if (!(binder instanceof StandInStore)) {
			// Only the stand-in store is understood.
			listener.onSetupFinished(new BillingResult(3, "Billing service unavailable on device."));
			return;
		}
		helper.service = (StandInStore) binder;
		helper.setupDone = true;
		listener.onSetupFinished(new BillingResult(0, "Setup successful."));
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		helper.logDebug("Billing service disconnected.");
		helper.service = null;
	}
}
