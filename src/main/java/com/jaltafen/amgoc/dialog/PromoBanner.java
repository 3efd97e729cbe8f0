package com.jaltafen.amgoc.dialog;

import com.jaltafen.amgoc.core.FloatWave;
import com.jaltafen.amgoc.core.Theme;
import com.jaltafen.amgoc.crypto.StringTable;

/** Displays clickable advertisement at the edge of the screen */
public final class PromoBanner extends com.badlogic.gdx.e.a.a.aj {

    private com.badlogic.gdx.e.a.b.e[] images;
    public String[][] promos;
    public int selectedIndex;
    public int state;
    public FloatWave pulse;
    public float phaseOffset;
    public int speedX;
    public int speedY;
    public int edge;

    /** Loads the localized promo images */
    public PromoBanner(final StringTable stringTable) {
	super();
	promos = new String[][] {
		{ "promo_fha",
			"itms-apps://itunes.apple.com/app/idAPP_STORE_ID_1",
			"https://play.google.com/store/apps/details?id=PLAY_STORE_ID_1" },
		{ "promo_amgoc",
			"itms-apps://itunes.apple.com/app/idAPP_STORE_ID_2",
			"https://play.google.com/store/apps/details?id=PLAY_STORE_ID_2" } };
	// No promo is selected until selectedIndex is set; drawing before that throws and is swallowed
	// below.
	selectedIndex = -1;
	state = 1;
	pulse = new FloatWave(1.1f, 1000, a.a.j.s);
	images = new com.badlogic.gdx.e.a.b.e[promos.length];
	for (int i = 0; i < promos.length; i++) {
	    final String drawable = stringTable.get(promos[i][0]);
	    images[i] = Theme.skin.a(drawable);
	}
	addListener(new PromoClickListener(this));
    }

    /**
     * Draws the selected promo image with a pulsing size, anchored to the
     * configured screen edge.
     */
    @Override
    public void draw(final com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
	try {
	    final long now = System.currentTimeMillis();
	    final float animateY = pulse.sampleAt(now) * speedY;
	    // The horizontal pulse is sampled phaseOffset milliseconds ahead of the vertical one.
	    final float animateX = pulse.sampleAt(now + (long) phaseOffset)
		    * speedX;

	    setWidth(animateX);
	    setHeight(animateY);

	    int offsetX = 0;
	    int offsetY = 0;
	    // Edge 4 anchors to the far short side, edge 1 to the far long side, edge 2 to both
	    // corners; other values keep the origin.
	    if (edge == 4) {
		// The +1 pushes the image one pixel past the edge minus its size.
		offsetX = (int) (Theme.shortSide - animateX) + 1;
	    } else if (edge == 1) {
		offsetY = (int) (Theme.longSide - animateY) + 1;
	    } else if (edge == 2) {
		offsetX = (int) (Theme.shortSide - animateX) + 1;
		offsetY = (int) (Theme.longSide - animateY) + 1;
	    }

	    setPosition(offsetX, offsetY);
	    a_();
	    images[selectedIndex].a(batch, offsetX, offsetY, animateX,
		    animateY);
	} catch (final Exception e) {
	    // drawing errors are ignored
	}
    }

}
