// Stand-in for libGDX's Gdx statics. Set by AndroidApplication.a(listener, config).
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public final class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Input input;
    public static Files files;
    public static Net net;
    public static GL20 gl;
    public static GL20 gl20;

    private Gdx() {
    }
}
