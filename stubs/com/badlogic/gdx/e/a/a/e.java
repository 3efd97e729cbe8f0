// Stand-in for libGDX's Table Cell (obfuscated name e): an actor in a Button's row, its size
// values and its expand/fill flags.
package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.Actor;

public class e {
    /** minWidth, minHeight, prefWidth, prefHeight, maxWidth, maxHeight; null: the actor's own */
    public ai a, b, c, d, e, f;
    final Actor actor;
    boolean expand, fill;

    e(Actor actor) {
        this.actor = actor;
    }

    /** expand */
    public e c() {
        expand = true;
        return this;
    }

    /** fill */
    public e b() {
        fill = true;
        return this;
    }

    float prefWidth() {
        return clamp(c != null ? c.value : actor instanceof aj ? ((aj) actor).k() : actor.getWidth(), a, e);
    }

    float prefHeight() {
        return clamp(d != null ? d.value : actor instanceof aj ? ((aj) actor).l() : actor.getHeight(), b, f);
    }

    private static float clamp(float size, ai min, ai max) {
        if (max != null) size = Math.min(size, max.value);
        return min != null ? Math.max(size, min.value) : size;
    }
}
