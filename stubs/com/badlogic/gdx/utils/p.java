// Stand-in for libGDX's Json (obfuscated name p), reading through Gson.
package com.badlogic.gdx.utils;

import com.google.gson.Gson;

public class p {
    /** fromJson */
    public <T> T a(Class<T> type, String json) {
        return new Gson().fromJson(json, type);
    }
}
