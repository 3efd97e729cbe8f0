// Stand-in for libGDX's Json, reading through Gson.
package com.badlogic.gdx.utils;

import com.google.gson.Gson;

public class Json {
    public <T> T fromJson(Class<T> type, String json) {
        return new Gson().fromJson(json, type);
    }
}
