// Stand-in for libGDX's Skin (obfuscated name k): drawables for the regions of an atlas.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.ai;

public class k {
    private final ab atlas;

    public k(ab atlas) {
        this.atlas = atlas;
    }

    /** getDrawable: the region of that name; an unknown name throws. */
    public com.badlogic.gdx.e.a.b.e a(String name) {
        ai region = atlas.findRegion(name);
        if (region == null) throw new RuntimeException("No Drawable registered with name: " + name);
        // Always a region drawable; libGDX gives a NinePatchDrawable for a region with splits.
        return new com.badlogic.gdx.e.a.b.j(region);
    }
}
