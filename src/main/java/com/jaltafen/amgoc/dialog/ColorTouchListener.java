/*
 * Turns a tap on a ColorPicker into a color choice. An available color becomes the picker's
 * selection and is written to Theme and Settings by player id, as selectColor does. An unavailable
 * color plays the error sound.
 */
package com.jaltafen.amgoc.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.jaltafen.amgoc.core.Theme;

/** Handle taps on the color picker, select the color */
final class ColorTouchListener extends com.badlogic.gdx.e.a.h {

    final ColorPicker picker;
    final Color[] colors;
    final ColorFilter availability;
    final int playerId;
    final Color[] highlightColors;

    ColorTouchListener(ColorPicker picker, Color[] colors,
	    ColorFilter availability, int playerId, Color[] highlightColors) {
	super();
	this.picker = picker;
	this.colors = colors;
	this.availability = availability;
	this.playerId = playerId;
	this.highlightColors = highlightColors;
    }

    @Override
    public void a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
	// This reduces to y > cellSize, so only taps in the bottom swatch row count and taps on the
	// label are dropped.
	if (picker.getHeight() - y < picker.getHeight()
		- picker.cellSize) {
	    return;
	}

	// The row is drawn from the panel's margin, one cellSize plus gap per color; touches left or
	// right of it are ignored.
	final float spacing = picker.cellSize + picker.gap;
	// Example: SettingsPanel.gap 20, cellSize 100, picker.gap 10 and x 250 give 230 / 110 = 2. A
	// tap in the gap after a swatch selects that swatch. An x below the margin needs its own test
	// because the cast truncates toward zero.
	final int index = (int) ((x - SettingsPanel.gap) / spacing);
	if (x < SettingsPanel.gap || index >= colors.length) {
	    return;
	}
	final Color color = colors[index];
	if (availability.isAvailable(color)) {
	    picker.selectedColor = color;
	    picker.board.timedAssets.playClick();

	    if (1 == playerId) {
		Theme.defaultHighlight = color;
		Theme.disabledColor = highlightColors[index];
		picker.state.setPlayerColor(1, index);
	    } else if (2 == playerId) {
		Theme.selectedColor = color;
		Theme.pressedColor = highlightColors[index];
		picker.state.setPlayerColor(2, index);
	    } else if (3 == playerId) {
		Theme.hoverColor = color;
		Theme.focusColor = highlightColors[index];
		picker.state.setPlayerColor(3, index);
	    } else if (4 == playerId) {
		Theme.normalColor = color;
		Theme.accentColor = highlightColors[index];
		picker.state.setPlayerColor(4, index);
	    } else {
		Gdx.app.log("AMGOC", "Invalid player id!");
	    }
	} else {
	    picker.board.timedAssets.playError();
	}
    }

    @Override
    public boolean a(float x, float y, int pointer, int button) {
	return true;
    }

}
