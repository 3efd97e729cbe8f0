// Stand-in for libGDX's Application on Android (Gdx.app): logging, preferences over
// SharedPreferences, the platform type and exit.
package com.badlogic.gdx;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class Application {
    private final Activity activity;

    public Application(Activity activity) {
        this.activity = activity;
    }

    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    /** The activity's SharedPreferences of that name. */
    public Preferences getPreferences(String name) {
        return new SharedPrefs(activity.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public ApplicationType getType() {
        return ApplicationType.Android;
    }

    public void exit() {
        activity.finish();
    }

    /**
     * Only two of libGDX's application types exist here; it also has desktop, headless and web
     * types.
     */
    public enum ApplicationType {
        Android,
        iOS
    }

    private static final class SharedPrefs implements Preferences {
        private final SharedPreferences prefs;
        private final SharedPreferences.Editor editor;

        SharedPrefs(SharedPreferences prefs) {
            this.prefs = prefs;
            this.editor = prefs.edit();
        }

        @Override
        public Preferences putString(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        @Override
        public String getString(String key) {
            // An absent key gives null in this stub, unlike libGDX, which returns an empty string.
            return prefs.getString(key, null);
        }

        @Override
        public void flush() {
            editor.commit();
        }
    }
}
