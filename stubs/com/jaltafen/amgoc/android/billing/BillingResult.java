// Stand-in for the billing helper's result (IabResult-like): a response code (0 = OK) and a message.
package com.jaltafen.amgoc.android.billing;

public class BillingResult {
	public final int code;
	public final String message;

	public BillingResult(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public boolean isSuccess() {
		return code == 0;
	}

	@Override
	public String toString() {
		return "BillingResult: " + message + " (response " + code + ")";
	}
}
