// Stand-in for libGDX's Gdx statics, with the real and the obfuscated field names the code uses.
// Set by AndroidApplication.a(listener, config).
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public final class Gdx {
    public static Application app;
    public static Input input;
    /** input */
    public static Input d;
    public static Graphics graphics;
    public static GL20 gl;
    public static GL20 gl20;
    /** gl20 */
    public static GL20 h;

    private Gdx() {
    }
}
