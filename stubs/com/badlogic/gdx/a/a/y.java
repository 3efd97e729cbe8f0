// Stand-in for libGDX's TextureLoader.TextureParameter (obfuscated name y).
package com.badlogic.gdx.a.a;

import com.badlogic.gdx.graphics.v;

public class y {
    /** minFilter, magFilter */
    public v f, g;
}
