// Stand-in for libGDX's Screen (obfuscated name u), with the members the game implements.
package com.badlogic.gdx;

public interface u {
    void show();

    void render(float delta);

    /** Re-lays out the screen; takes no size (the game reads it from its Theme). */
    void resize();
}
