// Stand-in for Google Analytics' GoogleAnalytics (obfuscated members): hands out trackers that
// keep what they are sent; its own activity listener records the activity that is started.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalytics {
	private static GoogleAnalytics instance;

	private final Context context;
	/** Internals; h.c() is the logger. */
	public final Internals h = new Internals();
	/** Dry run: when set, activity listeners are not told. */
	public boolean d;
	/** Activity lifecycle listeners. */
	public final List<m> c = new ArrayList<>();
	/** The started activity, as recorded by this instance's own listener (null once stopped). */
	public Activity activity;

	private GoogleAnalytics(Context context) {
		this.context = context;
		c.add(new m() {
			@Override
			public void a(Activity started) {
				activity = started;
			}

			@Override
			public void c_() {
				activity = null;
			}
		});
	}

	/** One instance per application. */
	public static synchronized GoogleAnalytics getInstance(Context context) {
		Context app = context.getApplicationContext();
		// A different application context replaces the instance here; Google Analytics keeps a
		// single one per process.
		if (instance == null || instance.context != app) instance = new GoogleAnalytics(app);
		return instance;
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(context, trackingId);
	}

	public static final class Internals {
		private final Logger logger = new Logger();

		public Logger c() {
			return logger;
		}
	}

	public static final class Logger {
		public boolean enabled;

		/** Sets the logger up. */
		public void b() {
			enabled = true;
		}
	}
}
