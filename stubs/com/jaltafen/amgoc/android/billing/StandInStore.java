// Stand-in store for tests: a Binder a test registers for the billing bind intent
// ("com.android.vending.billing.InAppBillingService.BIND", package "com.android.vending").
// It answers unpaid: it lists the products the test adds and owns only what the test grants.
package com.jaltafen.amgoc.android.billing;

import android.os.Binder;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandInStore extends Binder {
	private final Map<String, SkuDetails> products = new LinkedHashMap<>();
	private final Map<String, Purchase> owned = new HashMap<>(); // by sku
	private int tokens;
	/** When set, every consume fails with code 6 (error). */
	public volatile boolean failConsume;

	public synchronized void addProduct(String sku, String title, String price, long priceMicros) {
		products.put(sku, new SkuDetails(sku, title, price, Long.toString(priceMicros)));
	}

	/** Gives the user an owned purchase of the sku. */
	public synchronized void grantOwned(String sku) {
		owned.put(sku, new Purchase(sku, "token-" + sku + "-" + ++tokens));
	}

	public synchronized boolean owns(String sku) {
		return owned.containsKey(sku);
	}

	/** The owned purchases, and the details of the listed products among skus. */
	synchronized Inventory inventory(List<String> skus) {
		Inventory inventory = new Inventory();
		inventory.purchases.putAll(owned);
		for (String sku : skus) {
			SkuDetails details = products.get(sku);
			if (details != null) inventory.skuMap.put(sku, details);
		}
		return inventory;
	}

	/** Consumes the purchase with the token: 0, or 8 when it is not owned, or 6 when failConsume is set. */
	synchronized int consume(String token) {
		if (failConsume) return 6;
		for (Purchase purchase : owned.values()) {
			if (purchase.token.equals(token)) {
				owned.remove(purchase.sku);
				return 0;
			}
		}
		return 8;
	}
}
