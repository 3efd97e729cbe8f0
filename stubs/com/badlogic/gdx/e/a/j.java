// Stand-in for libGDX's Stage (obfuscated name j): actors in a world of the viewport's size
// (without one, the screen's), hit-tested from the last added; draws and acts them.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.aa;
import java.util.ArrayList;

/**
 * Holds top-level actors and passes them touches, draw and act calls. Unlike libGDX's Stage, draw
 * sets no projection on the batch, and touches reach only the topmost hit top-level actor, never
 * its children or parents. touchUp matches the pointer but not the button, and dispose only
 * clears, leaving the batch undisposed.
 */
public class j implements InputProcessor {
    /** the batch */
    public final a_2 c;
    /** null: the world is the screen */
    private final com.badlogic.gdx.utils.c.c viewport;
    private final ArrayList<Actor> actors = new ArrayList<>();
    /** listeners that accepted a touch still down */
    private final ArrayList<Touch> touches = new ArrayList<>();

    private record Touch(Actor actor, h listener, int pointer) {
    }

    public j() {
        this(null, null);
    }

    public j(com.badlogic.gdx.utils.c.c viewport, a_2 batch) {
        this.viewport = viewport;
        this.c = batch != null ? batch : new aa();
    }

    /** addActor */
    public void a(Actor actor) {
        actors.add(actor);
    }

    /** draw */
    public void a() {
        c.a();
        for (Actor actor : new ArrayList<>(actors)) actor.draw(c, 1f);
        c.c();
    }

    /** act */
    public void c() {
        float delta = Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f);
        for (Actor actor : new ArrayList<>(actors)) actor.act(delta);
    }

    /** clear */
    public void d() {
        actors.clear();
        touches.clear();
    }

    /** dispose */
    public void b() {
        d();
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        float x = stageX(screenX), y = stageY(screenY);
        for (int i = actors.size() - 1; i >= 0; i--) {
            Actor actor = actors.get(i);
            float localX = x - actor.getX(), localY = y - actor.getY();
            if (!actor.hit(localX, localY)) continue;
            boolean handled = false;
            for (h listener : new ArrayList<>(actor.listeners)) {
                if (listener.a(localX, localY, pointer, button)) {
                    touches.add(new Touch(actor, listener, pointer));
                    handled = true;
                }
            }
            return handled;
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        float x = stageX(screenX), y = stageY(screenY);
        boolean handled = false;
        for (Touch touch : new ArrayList<>(touches)) {
            if (touch.pointer() != pointer) continue;
            touches.remove(touch);
            handled = true;
            float localX = x - touch.actor().getX(), localY = y - touch.actor().getY();
            touch.listener().touchUp(new f(), localX, localY, pointer, button, touch.actor().hit(localX, localY));
        }
        return handled;
    }

    private float stageX(int screenX) {
        float screenWidth = Gdx.graphics.getWidth();
        return viewport == null ? screenX : screenX * viewport.b / screenWidth;
    }

    private float stageY(int screenY) {
        float screenHeight = Gdx.graphics.getHeight();
        return viewport == null ? screenHeight - screenY : (screenHeight - screenY) * viewport.c / screenHeight;
    }
}
