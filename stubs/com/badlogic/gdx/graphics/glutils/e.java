// Stand-in for libGDX's GLFrameBuffer (obfuscated name e).
package com.badlogic.gdx.graphics.glutils;

public class e {
    /** defaultFramebufferHandle */
    public static int b = 0;
}
