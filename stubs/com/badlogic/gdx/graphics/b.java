// Stand-in for libGDX's Color under the obfuscated name b (a Color, so either is accepted where
// a Color is).
package com.badlogic.gdx.graphics;

public class b extends Color {
    /** WHITE */
    public static final b c = new b(0xffffffff);
    /** BLACK */
    public static final b b = new b(0x000000ff);

    public b(int rgba8888) {
        super(rgba8888);
    }

    public b(Color color) {
        super(color);
    }
}
