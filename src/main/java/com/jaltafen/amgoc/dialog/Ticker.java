/*
 * Scrolls two localized messages in turn across the screen from right to left. startScroll lays
 * out the next message, puts scrollX at the screen's short side and starts a tween on timeline
 * toward minus the text width. The type-1 get and set methods expose scrollX to that tween, and
 * the type-8 event callback starts the next message, so the cycle repeats once begun. The
 * constructor only lays out the first message; nothing moves until startScroll is called.
 */
package com.jaltafen.amgoc.dialog;

import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.core.Theme;

/** Encapsulate the text in one object. */
public final class Ticker implements a.a.g<Ticker>, a.a.h {

    private String messages[];
    /**
     * Starts at -1 so the first startScroll shows message 0.
     */
    private int messageIndex = -1;

    public com.badlogic.gdx.graphics.g2d.b tint;
    public com.badlogic.gdx.graphics.g2d.f textLayout;
    public com.badlogic.gdx.graphics.glutils.p renderer;
    public float scrollX;
    public a.a.k timeline;

    public long startTime;
    public int loops;
    public float scrollSpeed;

    /** Loads the ticker messages. */
    public Ticker() {
	super();
	textLayout = new com.badlogic.gdx.graphics.g2d.f();
	renderer = new com.badlogic.gdx.graphics.glutils.p();
	tint = Theme.smallFont;
	messages = new String[2];
	messages[0] = Game.strings.get("ticker_msg1");
	messages[1] = Game.strings.get("ticker_msg2");
	textLayout.a(Theme.smallFont, messages[0]);
	timeline = new a.a.k();

    }

    @Override
    public int a(final int type, final float[] returnValues) {
	int returnValue = 0;
	switch (type) {
	case 1:
	    returnValue = 1;
	    returnValues[0] = scrollX;
	    break;
	default:
	    break;
	}
	return returnValue;
    }

    /**
     * Move to the next message in the set and start scrolling it from the
     * right edge.
     */
    public void startScroll() {
	timeline.a();
	messageIndex++;
	if (messageIndex >= messages.length) {
	    messageIndex = 0;
	}
	// Calculate the speed based on the length of the text.
	textLayout.a(Theme.smallFont, messages[messageIndex]);
	final int textWidth = (int) textLayout.b_3;

	// Speed is a constant 5000 ms per screen width: shortSide 720 and a 360 px text give 1080 ×
	// 6.94 ≈ 7500 ms.
	final float duration = (Theme.shortSide + textWidth)
		* (5000f / Theme.shortSide);

	scrollX = Theme.shortSide;
	startTime = System.currentTimeMillis();
	final a.a.d tween = a.a.d.a(this, 1, duration).c(-textWidth);
	tween.m_3 = a.a.j.s;
	tween.g = this;
	tween.a(500.0F).a(timeline);
    }

    @Override
    public void a(final int type,
	    final a.a.a_2<?> source) {
	if (type == 8) {
	    startScroll();
	}
    }

    @Override
    public void b(final int type, final float[] newValues) {
	switch (type) {
	case 1:
	    scrollX = newValues[0];
	    break;
	default:
	    break;
	}
    }

}
