// Stand-in for libGDX's InputMultiplexer: hands each event to its processors in order until one
// handles it.
package com.badlogic.gdx;

import java.util.ArrayList;

/**
 * Only touchDown and touchUp are forwarded here, while libGDX's multiplexer also forwards keys,
 * drags, mouse moves and scrolls.
 */
public class InputMultiplexer implements InputProcessor {
    private final ArrayList<InputProcessor> processors = new ArrayList<>();

    public void addProcessor(InputProcessor processor) {
        processors.add(processor);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor processor : new ArrayList<>(processors)) {
            if (processor.touchDown(screenX, screenY, pointer, button)) return true;
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        for (InputProcessor processor : new ArrayList<>(processors)) {
            if (processor.touchUp(screenX, screenY, pointer, button)) return true;
        }
        return false;
    }
}
