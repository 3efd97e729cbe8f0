// Stand-in for Google Analytics' Tracker (obfuscated members): keeps the parameters set on it
// and every hit sent, with those parameters merged in.
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
	/** The installed exception reporter, if any. */
	public Thread.UncaughtExceptionHandler e;
	/** Holds the context. */
	public final ContextHolder i;
	public final Map<String, String> params = new HashMap<>();
	/** Every hit sent, in order. */
	public final List<Map<String, String>> sent = new ArrayList<>();

	Tracker(Context context, String trackingId) {
		i = new ContextHolder(context);
		params.put("&tid", trackingId);
	}

	public synchronized void set(String key, String value) {
		params.put(key, value);
	}

	/**
	 * Hits are only kept in sent here; Google Analytics dispatches them to its servers.
	 */
	public synchronized void send(Map<String, String> hit) {
		Map<String, String> merged = new HashMap<>(params);
		merged.putAll(hit);
		sent.add(merged);
	}

	/** Info log. */
	public void b(String message) {
		Log.i("GAv4", message);
	}

	public static final class ContextHolder {
		public final Context a;

		ContextHolder(Context context) {
			a = context;
		}
	}
}
