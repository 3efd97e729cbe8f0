// Stand-in for libGDX's Gdx statics under the obfuscated name h. Set by AndroidApplication.a(..).
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public final class h {
    /** app */
    public static Application a;
    /** input */
    public static Input d;
    /** files */
    public static Files e;
    /** net */
    public static Net f;
    /** gl20 */
    public static GL20 h;

    private h() {
    }
}
