// Stand-in for libGDX's Graphics (Gdx.graphics): the size of the game's view and the frame time.
package com.badlogic.gdx;

import android.os.SystemClock;
import android.view.View;

public class Graphics {
    private final View view;
    private long lastFrame = SystemClock.uptimeMillis();
    private float deltaTime;

    public Graphics(View view) {
        this.view = view;
    }

    /** The view's width once laid out, else the display's. */
    public int getWidth() {
        int width = view.getWidth();
        return width > 0 ? width : view.getResources().getDisplayMetrics().widthPixels;
    }

    /** The view's height once laid out, else the display's. */
    public int getHeight() {
        int height = view.getHeight();
        return height > 0 ? height : view.getResources().getDisplayMetrics().heightPixels;
    }

    /** Seconds between the last two frames. */
    public float getDeltaTime() {
        return deltaTime;
    }

    /** Backend: a frame starts. */
    public void frameStarted() {
        long now = SystemClock.uptimeMillis();
        deltaTime = (now - lastFrame) / 1000f;
        lastFrame = now;
    }
}
