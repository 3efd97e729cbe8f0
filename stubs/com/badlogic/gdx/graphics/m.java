// Stand-in for libGDX's OrthographicCamera (obfuscated name m).
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;

public class m {
    /** combined: projection times view */
    public final Matrix4 f = new Matrix4();

    /** setToOrtho(false, width, height): world (0,0)-(width,height) onto the screen. */
    public void a(float width, float height) {
        // Only combined is set; libGDX also sets position, projection and view.
        f.val[0] = 2 / width;
        f.val[5] = 2 / height;
        f.val[10] = 1;
        f.val[12] = -1;
        f.val[13] = -1;
        f.val[15] = 1;
    }
}
