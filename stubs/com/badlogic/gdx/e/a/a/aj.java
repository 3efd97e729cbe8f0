// Stand-in for libGDX's Widget (obfuscated name aj): an actor that lays itself out, in d(), when
// validated after its size changed or it was invalidated.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.Actor;
import com.badlogic.gdx.graphics.g2d.a_2;

public class aj extends Actor {
    private boolean needsLayout = true;

    /** validate */
    public void a_() {
        if (!needsLayout) return;
        needsLayout = false;
        d();
    }

    /** layout */
    public void d() {
    }

    /** invalidateHierarchy: this and its parents lay out again. */
    public void b_() {
        needsLayout = true;
        if (parent != null) parent.b_();
    }

    /** getPrefWidth */
    public float k() {
        return 0;
    }

    /** getPrefHeight */
    public float l() {
        return 0;
    }

    @Override
    protected void sizeChanged() {
        needsLayout = true;
    }

    @Override
    public void draw(a_2 batch, float parentAlpha) {
        a_();
    }
}
