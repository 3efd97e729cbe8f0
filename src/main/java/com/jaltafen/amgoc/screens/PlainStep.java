package com.jaltafen.amgoc.screens;

import com.badlogic.gdx.e.a.j;
import com.jaltafen.amgoc.Game;

/**
 * Text-only tutorial step with back and continue buttons.
 */
public final class PlainStep extends MenuPanel {
    
    /**
     * @param stage Root of the game UI.
     * @param msg Message to display as the title of this step.
     * @param cb The button listeners for this step.
     */
    public PlainStep(Game stage, String msg, TutorialCallbacks cb) {
        // This step has no board and no extra highlight beyond the panel's own.
        super(stage,msg, cb,false);
    }

    @Override
    public final void populate(j root, BackdropRenderer render) {
        // Base highlight from the panel
        addHighlight(render);
        // Actors shown in this step
        root.a(backButton);
        // Back is added before continue, so continue is drawn on top if they overlap.
        root.a(continueButton);
    }

}
