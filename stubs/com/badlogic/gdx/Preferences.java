// Stand-in for libGDX's Preferences: string values by key, saved by flush().
package com.badlogic.gdx;

public interface Preferences {
    Preferences putString(String key, String value);

    /** Returns null when the key is absent. */
    String getString(String key);

    void flush();
}
