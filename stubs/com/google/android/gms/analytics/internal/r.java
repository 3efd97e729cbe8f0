// Stand-in for a Google Analytics internal helper (obfuscated name internal.r): the value of
// the "&aip" (anonymize IP) parameter.
package com.google.android.gms.analytics.internal;

public final class r {
	private r() {
	}

	public static String a() {
		return "1";
	}
}
