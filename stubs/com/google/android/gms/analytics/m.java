// Stand-in for Google Analytics' internal activity lifecycle listener (obfuscated name m).
package com.google.android.gms.analytics;

import android.app.Activity;

public interface m {
	/** The activity started. */
	void a(Activity activity);

	/** The activity stopped. */
	void c_();
}
