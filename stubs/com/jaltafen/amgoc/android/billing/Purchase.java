// Stand-in for the billing helper's Purchase: an owned product and its purchase token.
package com.jaltafen.amgoc.android.billing;

public class Purchase {
	public final String sku;
	public final String token;

	public Purchase(String sku, String token) {
		this.sku = sku;
		this.token = token;
	}

	@Override
	public String toString() {
		return "Purchase(" + sku + ")";
	}
}
