// Stand-in for libGDX's Label (obfuscated name i): its preferred size is its text's size in the
// style's font; drawing draws nothing.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.utils.StringBuilder;

public class i extends aj {
    public final StringBuilder text = new StringBuilder();
    /** style */
    public j p;
    private int align = 8;

    public i(String text, j style) {
        this.text.a(text);
        p = style;
    }

    /** setAlignment (1 = center, 8 = left) */
    public void a(int align) {
        // Stored but never read here; libGDX's Label aligns its text by it.
        this.align = align;
        b_();
    }

    /** setStyle */
    public void a(j style) {
        p = style;
        b_();
    }

    @Override
    public float k() {
        return new com.badlogic.gdx.graphics.g2d.f(p.a, text.toString()).b_3;
    }

    @Override
    public float l() {
        return new com.badlogic.gdx.graphics.g2d.f(p.a, text.toString()).c_3;
    }
}
