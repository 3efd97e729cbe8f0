package com.jaltafen.amgoc.services;

/** Told how a purchase ended. */
public interface PurchaseListener {
	/**
	 * MenuScreen's restore button and the tests implement this; the menu only logs.
	 */
	void onPurchased(String sku);

	void onPurchaseFailed(String message);
}
