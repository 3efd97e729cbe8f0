package com.jaltafen.amgoc.services;

/** In-app billing of a platform: products, restoring and consuming purchases. */
public abstract class BillingBase {
	/** How many consumptions are under way. */
	protected int consumptions;

	/** Sets billing up and reports the products to the listener. */
	public abstract void initialize(ProductListener listener);

	/** Consumes the owned purchases and reports each to the listener. */
	public abstract void consumePurchases(PurchaseListener listener);

	public abstract void dispose();

	/**
	 * A count, not a flag: overlapping consumptions keep isConsuming true until the last ends, so
	 * every begin needs exactly one end.
	 */
	public synchronized void beginConsumption() {
		consumptions++;
	}

	public synchronized void endConsumption() {
		consumptions--;
	}

	public synchronized boolean isConsuming() {
		return consumptions > 0;
	}
}
