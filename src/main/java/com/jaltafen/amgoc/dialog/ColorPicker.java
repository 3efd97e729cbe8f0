/*
 * Draws one player's row of color swatches under a label and tracks the chosen one. The
 * constructor attaches a ColorTouchListener that shares the same colors, filter and player id.
 * Taps there and selectColor both write the choice to Theme fields picked by playerId and to
 * Settings. cellSize and gap start at zero and must be set before drawing.
 */
package com.jaltafen.amgoc.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.core.FloatWave;
import com.jaltafen.amgoc.core.Settings;
import com.jaltafen.amgoc.core.Theme;

/**
 * Renders a horizontal typical color picker with a custom selection outline.
 */
public final class ColorPicker extends com.badlogic.gdx.e.a.a.ak {

    public String label;
    public int cellSize;
    public int gap;
    public Color[] colors;
    public Color selectedColor;
    public Color[] highlightColors;
    public com.badlogic.gdx.e.a.b.e indicator;
    public com.badlogic.gdx.e.a.b.e selectionRing;
    private int playerId;
    Settings state;
    public ColorFilter availability;
    Game board;
    private long lastAnimTime;
    private FloatWave timing;
    public com.badlogic.gdx.graphics.g2d.f labelView;

    public ColorPicker(final Game board, final String label, final Color[] colors,
	    final Color selectedColor, final Color[] highlightColors,
	    final com.badlogic.gdx.e.a.b.e selectionRing, final int playerId,
	    final FloatWave animationTiming, final Settings state,
	    final ColorFilter availability) {
	super();
	this.board = board;
	this.label = label;
	this.labelView = new com.badlogic.gdx.graphics.g2d.f(Theme.mediumFont, this.label);
	this.colors = colors;
	this.selectedColor = selectedColor;
	this.highlightColors = highlightColors;
	this.selectionRing = selectionRing;
	this.playerId = playerId;
	this.state = state;
	this.availability = availability;
	this.indicator = Theme.skin.a("cube-indicator");
	this.timing = animationTiming;
	addListener(new ColorTouchListener(this, colors, availability, playerId,
		highlightColors));
    }

    /** Selects new color, updates {@link Theme} */
    public void selectColor(int colorIndex) {
	// Indexes at or past the end fall back to 0; the same index also reads highlightColors, so
	// that array must be at least as long as colors.
	if (colorIndex >= colors.length) {
	    Gdx.app.log("AMGOC", "invalid color index!");
	    colorIndex = 0;
	}
	// Ids 1 to 4 each own a base and highlight pair in Theme; any other id updates only
	// selectedColor and Settings.
	if (1 == playerId) {
	    Theme.defaultHighlight = colors[colorIndex];
	    Theme.disabledColor = highlightColors[colorIndex];
	} else if (2 == playerId) {
	    Theme.selectedColor = colors[colorIndex];
	    Theme.pressedColor = highlightColors[colorIndex];
	} else if (3 == playerId) {
	    Theme.hoverColor = colors[colorIndex];
	    Theme.focusColor = highlightColors[colorIndex];
	} else if (4 == playerId) {
	    Theme.normalColor = colors[colorIndex];
	    Theme.accentColor = highlightColors[colorIndex];
	}
	selectedColor = colors[colorIndex];
	state.setPlayerColor(playerId, colorIndex);
    }

    /** Draws the label and the row of colors. */
    @Override
    public void draw(final com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
	a_();
	act(0.0F);

	// Render label above the colors
	labelView.a.a(0).f.set(selectedColor.r, selectedColor.g, selectedColor.b,
		selectedColor.a);
	Theme.mediumFont.a(batch, labelView, (int) getX() + SettingsPanel.gap,
		(int) (getY() + getHeight()));

	// Then the colors in a row.
	final int origX = (int) getX() + SettingsPanel.gap;
	final int origY = (int) getY();
	int x = origX;
	int y = origY;

	// Swatches fill 90% of the cell and are centred: cellSize 100 gives size 90 and offset 5.
	final int size = (int) (cellSize * 0.9f);
	int offset = (cellSize - size) / 2;

	// Unavailable colors are drawn faded
	final int len = colors.length;
	for (int currentColor = 0; currentColor < len; currentColor++) {
	    final Color color = colors[currentColor];
	    // The match is by reference and is tested before availability, so the selected swatch is
	    // never faded.
	    if (color == selectedColor) {
		final long now = System.currentTimeMillis();
		long elapsedMillis = now - lastAnimTime;
		// The pulse loops every sampleCount ms, using one sample per millisecond; on the first
		// frame lastAnimTime is 0, so the cycle restarts at 0.
		if (elapsedMillis > timing.sampleCount) {
		    lastAnimTime = now;
		    elapsedMillis = 0;
		}
		// scale sampled from the timing curve, clamped to its ends
		final int elapsed = (int) elapsedMillis;
		final float scale = elapsed < 0 ? timing.samples[0]
			: elapsed >= timing.sampleCount
				? timing.samples[timing.sampleCount - 1]
				: timing.samples[elapsed];

		// cellSize 100 and scale 1.2 give indSize 120 and indOffset 10, so the indicator is drawn
		// from x-10, y-10 and stays centred.
		final int indSize = (int) (scale * cellSize);
		final int indOffset = (indSize - cellSize) / 2;
		batch.a(color);
		indicator.a(batch, x - indOffset, y - indOffset, indSize, indSize);
		selectionRing.a(batch, x + offset, y + offset, size, size);
	    } else if (!availability.isAvailable(color)) {
		// An unavailable last swatch gets alpha 0.3; any other unavailable swatch gets 0.2.
		if (currentColor == len - 1) {
		    batch.a(color.r, color.g, color.b, 0.3f);
		} else {
		    batch.a(color.r, color.g, color.b, 0.2f);
		}
		selectionRing.a(batch, x + offset, y + offset, size, size);
	    } else {
		batch.a(color);
		selectionRing.a(batch, x + offset, y + offset, size, size);
	    }
	    // This step matches the cellSize plus gap spacing that ColorTouchListener uses to turn a
	    // tap back into an index.
	    x += cellSize + gap;
	}

    }

    public void setLabel(String data) {
	label = data;
	labelView.a(Theme.mediumFont, label);
    }

    /**
     * Example: cellSize 80, labelView.c_3 of 30 and SettingsPanel.gap 10 give 120; draw puts the
     * label at getY() plus this height.
     */
    @Override
    public float getHeight() {
	// Height is one cell row plus the label height plus the margin.
	return cellSize + labelView.c_3 + SettingsPanel.gap;
    }

}
