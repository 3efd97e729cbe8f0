// Stand-in for Google Analytics' HitBuilders.EventBuilder (obfuscated name o).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class o {
	private final Map<String, String> hit = new HashMap<>();

	public o() {
		hit.put("&t", "event");
	}

	/** Sets a parameter. */
	public o a(String key, String value) {
		hit.put(key, value);
		return this;
	}

	/** Builds the hit. */
	public Map<String, String> a() {
		return new HashMap<>(hit);
	}
}
