// Stand-in for libGDX's InputMultiplexer: hands each event to its processors in order until one
// handles it.
package com.badlogic.gdx;

import java.util.ArrayList;

public class InputMultiplexer implements q {
    private final ArrayList<q> processors = new ArrayList<>();

    /** addProcessor */
    public void a(q processor) {
        processors.add(processor);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        for (q processor : new ArrayList<>(processors)) {
            if (processor.touchDown(screenX, screenY, pointer, button)) return true;
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        for (q processor : new ArrayList<>(processors)) {
            if (processor.touchUp(screenX, screenY, pointer, button)) return true;
        }
        return false;
    }
}
