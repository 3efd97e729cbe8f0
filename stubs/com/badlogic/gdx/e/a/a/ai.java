// Stand-in for libGDX's Value.Fixed (obfuscated name ai), used for the Cell sizes.
package com.badlogic.gdx.e.a.a;

public class ai {
    public final float value;

    public ai(float value) {
        this.value = value;
    }
}
