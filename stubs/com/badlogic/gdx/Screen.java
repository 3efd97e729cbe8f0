// Stand-in for libGDX's Screen, with the members the game implements.
package com.badlogic.gdx;

public interface Screen {
    void show();

    void render(float delta);

    /** Re-lays out the screen; takes no size (the game reads it from its Theme). */
    void resize();
}
