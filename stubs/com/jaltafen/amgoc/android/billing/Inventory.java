// Stand-in for the billing helper's Inventory: product details and owned purchases by sku.
package com.jaltafen.amgoc.android.billing;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	public final Map<String, SkuDetails> skuMap = new HashMap<>();
	final Map<String, Purchase> purchases = new HashMap<>();

	/** The owned purchase of the sku, or null. */
	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}
}
