// Stand-in for libGDX's Input (Gdx.input): the current input processor and the keys
// pressed since the last frame. AndroidApplication feeds it.
package com.badlogic.gdx;

import java.util.HashSet;
import java.util.Set;

public class Input {
    private InputProcessor processor;
    private final Set<Integer> justPressed = new HashSet<>();

    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    public InputProcessor getInputProcessor() {
        return processor;
    }

    /** True when the key went down since the last frame (Android's BACK is 4). */
    public boolean isKeyJustPressed(int keycode) {
        return justPressed.contains(keycode);
    }

    /** Backend: a key went down. */
    public void keyPressed(int keycode) {
        justPressed.add(keycode);
    }

    /** Backend: called after each frame's render. */
    public void endFrame() {
        justPressed.clear();
    }
}
