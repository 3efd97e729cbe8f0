// Stand-in for the games services helper (Google Play Games sign-in and achievements): it never
// signs in, so achievements have no effect.
package com.jaltafen.amgoc.android.games;

import android.app.Activity;

public class GamesServicesHelper {
	public Activity activity;
	public boolean started;

	public void setup(Activity activity) {
		this.activity = activity;
	}

	public void onStart(Activity activity) {
		this.activity = activity;
		started = true;
	}

	public void onStop() {
		started = false;
	}

	/** Result of a sign-in or games UI activity; nothing to resolve while signed out. */
	public void onActivityResult(int request, int response) {
	}

	/** Signs out; never signed in here. */
	public void disconnect() {
	}

	public boolean isSignedIn() {
		return false;
	}

	/** No effect while signed out. */
	public void unlockAchievement(String id) {
	}
}
