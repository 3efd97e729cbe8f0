package com.jaltafen.amgoc.services;

import java.util.ArrayList;

/** Receives the products the store offers. */
public interface ProductListener {
	/**
	 * Game passes Settings to billing.initialize as this listener.
	 */
	void onProductsLoaded(ArrayList<ProductInfo> products);
}
