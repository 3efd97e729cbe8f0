/*
 * Holds the shared colors, fonts, skin and layout sizes as static fields. initColors builds the
 * palette and then points each role color at one palette entry. computeLayout derives cell and gap
 * sizes from the screen size, and it reads smallFont, so the fonts must be assigned before it is
 * called.
 */
package com.jaltafen.amgoc.core;

import com.badlogic.gdx.e.a.a.k;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ab;
import com.jaltafen.amgoc.crypto.ButtonStyleSet;

public final class Theme {

	public static Color selectedColor;
	public static Color hoverColor;
	public static Color normalColor;
	public static Color disabledColor;
	public static Color pressedColor;
	public static Color focusColor;
	public static Color accentColor;
	public static Color labelColor;
	public static Color textColor;

	public static Color dimShadow, primaryBlue, errorRed, activeBlue, lightBlue,
			mutedGray, dimOverlay, white, pureBlue;

	public static Color dimShadowAlt, primaryBlueAlt, errorRedAlt, activeBlueAlt,
			lightBlueAlt, mutedGrayAlt, dimOverlayAlt;

	public static Color warmYellow;

	public static Color defaultColor;
	public static Color defaultTextColor;
	public static Color defaultHighlight;
	
	public static void initColors() {
		 dimShadow = new Color(-2013200385);
		 primaryBlue = new Color(-8519425);
		 errorRed = new Color(-4444673);
		 activeBlue = new Color(-14505217);
		 lightBlue = new Color(14713087);
		 mutedGray = new Color(8978431);
		 dimOverlay = new Color(-1145324545);
		 white = new Color(-1);
		 pureBlue = new Color(-16776961);

		 dimShadowAlt = new Color(-2013200480);
		 primaryBlueAlt = new Color(-8519520);
		 errorRedAlt = new Color(-4444768);
		 activeBlueAlt = new Color(-14505312);
		 lightBlueAlt = new Color(14712992);
		 mutedGrayAlt = new Color(8978336);
		 dimOverlayAlt = new Color(-1145324640);

		 warmYellow = new Color(-96);
		
		// The role colors share the palette objects rather than copies, so changing one in place
		// also changes its palette entry.
		defaultColor = primaryBlue;
		selectedColor = activeBlue;
		hoverColor = lightBlue;
		normalColor = primaryBlue;
		disabledColor = mutedGrayAlt;
		pressedColor = activeBlueAlt;
		focusColor = lightBlueAlt;
		accentColor = primaryBlueAlt;
		labelColor = dimOverlay;
		textColor = white;
		defaultTextColor = white;
		defaultHighlight = mutedGray;
	}

	/**
	 * Works in either orientation because it uses the shorter and longer sides. Example with
	 * 720x1280: cellSize is min(80, 106) = 80, padding is 160/7 = 22, innerWidth is 560 and
	 * innerHeight is 516, all by integer division.
	 */
	public static void computeLayout(int width, int height) {
		// compute cell size, widths and paddings from the given dimensions
		shortSide = Math.min(width, height);
		longSide = Math.max(width, height);

		cellSize = Math.min(shortSide / 9, longSide / 12);
		padding = cellSize * 2 / 7;
		innerWidth = shortSide - cellSize * 2;
		innerHeight = innerWidth - padding * 2;

		// tinyGap and smallGap come from the same expression, so they are equal, and mediumGap is
		// twice that value.
		strokeWidth = (int) (1.5f * Theme.smallFont.a.i);
		smallGap = (int) (2 * Theme.smallFont.a.i);
		tinyGap = (int) (2 * smallFont.a.i);
		mediumGap = tinyGap * 2;
	}

	public static int cellSize;
	public static int shortSide;
	public static int longSide;
	public static int innerWidth;
	public static int innerHeight;
	public static int padding;

	public static int strokeWidth;
	/**
	 * These stay 0 until computeLayout runs.
	 */
	public static int tinyGap = 0;
	public static int smallGap = 0;
	public static int mediumGap = 0;

	public static int boardX;
	public static int boardY;
	public static int boardWidth;
	public static int boardHeight;

	public static float densityScale = 0.7f;

	public static ab atlas;
	public static k skin;
	public static com.badlogic.gdx.graphics.g2d.b smallFont;
	public static com.badlogic.gdx.graphics.g2d.b mediumFont;
	public static com.badlogic.gdx.graphics.g2d.b largeFont;

	public static com.badlogic.gdx.utils.c.c sceneTransition;

	public static ButtonStyleSet playerOneIcon;
	public static ButtonStyleSet playerTwoIcon;
}
