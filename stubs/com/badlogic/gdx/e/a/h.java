// Stand-in for libGDX's click listener (obfuscated name h), as Stage calls it: touchDown first,
// then, for a listener that accepted it, the click when the touch ends over its actor.
package com.badlogic.gdx.e.a;

public class h {
    /** touchDown in the actor's coordinates; true accepts the touch (and so the click). */
    public boolean a(float x, float y, int pointer, int button) {
        // Accepts every touch, even one while pressed; libGDX's ClickListener refuses a second.
        return true;
    }

    /** clicked: the accepted touch ended over the actor. */
    public void a(f event, float x, float y, int pointer, int button) {
    }

    /** An accepted touch ended; over tells whether it ended over the actor. */
    protected void touchUp(f event, float x, float y, int pointer, int button, boolean over) {
        if (over) a(event, x, y, pointer, button);
    }
}
