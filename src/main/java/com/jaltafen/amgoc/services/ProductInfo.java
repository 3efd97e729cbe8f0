package com.jaltafen.amgoc.services;

/** A product of the store; products sort by price. */
public final class ProductInfo implements Comparable<ProductInfo> {
	public String title;
	public String price;
	public String sku;
	public long priceMicros;

	@Override
	public int compareTo(ProductInfo other) {
		// Compares priceMicros, not the price text: "$4.99" sorts as 4990000.
		return Long.compare(priceMicros, other.priceMicros);
	}
}
