// Stand-in for libGDX's TextureRegionDrawable (obfuscated name j): draws nothing.
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.ai;

public class j implements e {
    private ai region;

    public j() {
    }

    public j(ai region) {
        this.region = region;
    }

    /** setRegion */
    public void a(ai region) {
        this.region = region;
    }

    @Override
    public void a(a_2 batch, float x, float y, float width, float height) {
    }
}
