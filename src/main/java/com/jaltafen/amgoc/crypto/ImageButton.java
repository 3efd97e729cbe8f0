/*
 * Text button whose label color and label value follow the button's state, and whose background
 * drawables come from one of seven tiers chosen from its width-to-height ratio. The constructor
 * attaches a label built from style.up and style.fontColor. Each draw call resolves the label's
 * color, snaps the ratio through getAtlasSuffix and writes the chosen tier into the style. It then
 * draws at reduced alpha when s is set.
 */
package com.jaltafen.amgoc.crypto;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.p;
import com.jaltafen.amgoc.core.Theme;

public final class ImageButton extends com.badlogic.gdx.e.a.a.a_2
{
    public final com.badlogic.gdx.e.a.a.i label;

    private ButtonStyleSet style;

    public ImageButton(String text, ButtonStyleSet style) {
        // The check runs before the style is read anywhere, so a null style fails with this
        // message rather than inside the label setup.
        if (style == null)
        {
        	throw new NullPointerException("style cannot be null");
        }
        super.a(style);
        this.style = style;
        this.label = new com.badlogic.gdx.e.a.a.i(text, new com.badlogic.gdx.e.a.a.j(style.up, style.fontColor));
        this.label.a(1);
        c(this.label).c().b();
        setSize(k(), l());
        getColor().set(new Color(Theme.defaultColor));
    }
    
    private p shapeRenderer = new p();

    @Override
    public final void draw(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
        // Branches run in priority order: s with a disabled color, then h(), then r with a checked
        // color, then i() with an over color, else the plain font color. The first three also
        // switch the label value away from up.
        Color fontColor = null;
        com.badlogic.gdx.graphics.g2d.b atlasRegion = style.up;
        if (this.s && style.disabledFontColor != null)
        {
            fontColor = style.disabledFontColor;
            atlasRegion = style.down;
        }
        else if (h() && style.hoverFontColor != null)
        {
            fontColor = style.hoverFontColor;
            atlasRegion = style.down;
        }
        else if (r && style.checkedFontColor != null)
        {
            // When i() also holds, fontColor2 takes over from the checked color; if fontColor2 is
            // null, checkedFontColor is used.
            fontColor = i() && style.fontColor2 != null ? style.fontColor2 : style.checkedFontColor;
            atlasRegion = style.checked;
        }
        else if (i() && style.overFontColor != null)
        {
            fontColor = style.overFontColor;
        }
        else
        {
            fontColor = style.fontColor;
        }
        // fontColor can be null only in the last branch, and then the label keeps the color and
        // value it was given last.
        if (fontColor != null)
        {
            this.label.p.b = fontColor;
            this.label.p.a = atlasRegion;
            this.label.a(this.label.p);
        }
        // With width 96 and height 48 the value is 20, which gives multiplier 2.0 and tier 3. The
        // cast truncates: a ratio of 1.29 gives 12, which snaps to 10 and selects tier 1.
        int mult = (int) (getWidth() / getHeight() * 10);
        mult = getAtlasSuffix(mult);
        float multiplier = mult / 10f;
        
        // Thresholds sit midway between snapped steps, so each step from 1.0 to 4.0 maps to
        // exactly one tier. The constructor stores the style without copying it, so these writes
        // change that object's a, b and d on every draw.
        if (multiplier <= 1.25f)
        {
        	style.a = style.tier1Up;
        	style.b = style.tier1Down;
        	style.d = style.tier1Checked;
        }
        else if (multiplier <= 1.75f)
        {
        	style.a = style.tier2Up;
        	style.b = style.tier2Down;
        	style.d = style.tier2Checked;
        }
        else if (multiplier <= 2.25f)
        {
        	style.a = style.tier3Up;
        	style.b = style.tier3Down;
        	style.d = style.tier3Checked;
        }
        else if (multiplier <= 2.75f)
        {
        	style.a = style.tier4Up;
        	style.b = style.tier4Down;
        	style.d = style.tier4Checked;
        }
        else if (multiplier <= 3.25f)
        {
        	style.a = style.tier5Up;
        	style.b = style.tier5Down;
        	style.d = style.tier5Checked;
        }
        else if (multiplier <= 3.75f)
        {
        	style.a = style.tier6Up;
        	style.b = style.tier6Down;
        	style.d = style.tier6Checked;
        }
        else
        {	
        	style.a = style.tier7Up;
        	style.b = style.tier7Down;
        	style.d = style.tier7Checked;
        }
        // With s set, b is made equal to a, so the down drawable matches the up one.
        if (true == s)
        {
        	style.b = style.a;
        }
        if (this.s)
        {
            // Scales the parent alpha to 30% in the s case.
            super.draw(batch, 0.3F * parentAlpha);
        }
        else
        {
            super.draw(batch, parentAlpha);
        }
    }
    
    // Snaps the ratio (times ten) to the nearest supported scale step.
    private int getAtlasSuffix(int mult)
    {
    	// Steps are 5 apart, so no input lies equally far from two of them: 13 and 17 both go to
    	// 15. A 0 by 0 size yields NaN, which the int cast makes 0 and which snaps to 10. A
    	// positive width with zero height gives Integer.MAX_VALUE and snaps to 40.
    	int closest = -1, distance = Integer.MAX_VALUE;
    	for (int v : new int[] { 10, 15, 20, 25, 30, 35, 40 })
    	{
            if (v == mult)
            {
            	closest = v;
            	break;
            }
            
    		int curr = Math.abs(mult - v);
    		if (curr < distance)
    		{
    			distance = curr;
    			closest = v;
    		}
    	}
    		
    	return closest;
    }
    
	/**
	 * Returns the same object that draw writes the tier drawables into.
	 */
	@Override
	public final com.badlogic.gdx.e.a.a.c j()
	{
		return style;
	}
}
