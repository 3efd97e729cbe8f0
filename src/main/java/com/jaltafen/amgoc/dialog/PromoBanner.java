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
	    final float animateX = pulse.sampleAt(now) * speedX;
	    // The vertical pulse is sampled phaseOffset milliseconds ahead of the horizontal one.
	    final float animateY = pulse.sampleAt(now + (long) phaseOffset)
		    * speedY;

	    setWidth(animateY);
	    setHeight(animateX);

	    int offsetX = 0;
	    int offsetY = 0;
	    // Edge 4 anchors to the far short side, edge 1 to the far long side, edge 2 to both
	    // corners; other values keep the origin.
	    if (edge == 4) {
		// The +1 pushes the image one pixel past the edge minus its size.
		offsetY = (int) (Theme.shortSide - animateY) + 1;
	    } else if (edge == 1) {
		offsetX = (int) (Theme.longSide - animateX) + 1;
	    } else if (edge == 2) {
		offsetY = (int) (Theme.shortSide - animateY) + 1;
		offsetX = (int) (Theme.longSide - animateX) + 1;
	    }

	    // Arguments are passed y first, then x, matching the image draw below.
	    setPosition(offsetY, offsetX);
	    a_();
	    images[selectedIndex].a(batch, offsetY, offsetX, animateY,
		    animateX);
	} catch (final Exception e) {
	    // drawing errors are ignored
	}
    }

}
