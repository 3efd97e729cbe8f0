// Stand-in for the billing helper's SkuDetails: a product as the store lists it.
package com.jaltafen.amgoc.android.billing;

public class SkuDetails {
	public final String sku;
	public final String title;
	public final String price;
	public final String priceMicros;

	public SkuDetails(String sku, String title, String price, String priceMicros) {
		this.sku = sku;
		this.title = title;
		this.price = price;
		this.priceMicros = priceMicros;
	}
}
