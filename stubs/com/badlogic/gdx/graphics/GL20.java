// Stand-in for libGDX's GL20: the constants (real GL values) and calls the game makes.
package com.badlogic.gdx.graphics;

public interface GL20 {
    int GL_ZERO = 0;
    int GL_BLEND = 0x0BE2;
    int GL_SRC_ALPHA = 0x0302;
    int GL_ONE_MINUS_SRC_ALPHA = 0x0303;
    int GL_COLOR_BUFFER_BIT = 0x4000;
    int GL_FRAMEBUFFER = 0x8D40;

    void glClearColor(float red, float green, float blue, float alpha);

    void glClear(int mask);

    void glEnable(int cap);

    void glDisable(int cap);

    void glBlendFunc(int sfactor, int dfactor);

    void glBindFramebuffer(int target, int framebuffer);

    void glViewport(int x, int y, int width, int height);
}
