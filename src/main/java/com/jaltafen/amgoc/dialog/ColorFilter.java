package com.jaltafen.amgoc.dialog;

import com.badlogic.gdx.graphics.Color;

/** Provides a mechanism for selecting color availability */
public interface ColorFilter {
    /**
     * Returns false for colors that must be shown faded and refused on tap.
     */
    public boolean isAvailable(Color color);
}
