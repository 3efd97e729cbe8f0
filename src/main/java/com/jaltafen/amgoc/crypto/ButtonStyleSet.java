/*
 * Holds a button's looks: three values that ImageButton passes to its label, up/down/checked
 * drawables for seven size tiers, and six font colors. ImageButton.draw picks a color and one of
 * the three label values from the button's state. It also copies one tier, chosen from its
 * width-to-height ratio, into the inherited a, b and d fields. copy and clone return a new set
 * that shares every drawable but owns fresh Color objects.
 */
package com.jaltafen.amgoc.crypto;

import com.badlogic.gdx.graphics.Color;

public final class ButtonStyleSet extends com.badlogic.gdx.e.a.a.c
{
	public com.badlogic.gdx.graphics.g2d.b up;
	public com.badlogic.gdx.graphics.g2d.b down;
	public com.badlogic.gdx.graphics.g2d.b checked;
	/**
	 * Tier n is used when the ratio snaps to 1.0 + 0.5 × (n − 1): tier 1 for 1.0 and tier 7 for
	 * 4.0, which every wider ratio snaps to.
	 */
	public com.badlogic.gdx.e.a.b.e tier1Up;
	public com.badlogic.gdx.e.a.b.e tier1Down;
	public com.badlogic.gdx.e.a.b.e tier1Checked;
	public com.badlogic.gdx.e.a.b.e tier2Up;
	public com.badlogic.gdx.e.a.b.e tier2Down;
	public com.badlogic.gdx.e.a.b.e tier2Checked;
	public com.badlogic.gdx.e.a.b.e tier3Up;
	public com.badlogic.gdx.e.a.b.e tier3Down;
	public com.badlogic.gdx.e.a.b.e tier3Checked;
	public com.badlogic.gdx.e.a.b.e tier4Up;
	public com.badlogic.gdx.e.a.b.e tier4Down;
	public com.badlogic.gdx.e.a.b.e tier4Checked;
	public com.badlogic.gdx.e.a.b.e tier5Up;
	public com.badlogic.gdx.e.a.b.e tier5Down;
	public com.badlogic.gdx.e.a.b.e tier5Checked;
	public com.badlogic.gdx.e.a.b.e tier6Up;
	public com.badlogic.gdx.e.a.b.e tier6Down;
	public com.badlogic.gdx.e.a.b.e tier6Checked;
	public com.badlogic.gdx.e.a.b.e tier7Up;
	public com.badlogic.gdx.e.a.b.e tier7Down;
	public com.badlogic.gdx.e.a.b.e tier7Checked;

	public Color fontColor;
	public Color hoverFontColor;
	public Color overFontColor;
	public Color checkedFontColor;
	public Color fontColor2;
	public Color disabledFontColor;

	public ButtonStyleSet() 
	{
	}

	/**
	 * Drawables and label values are shared by reference. Each non-null color is copied into a new
	 * Color, so editing a copy's color leaves the source alone; a null color stays null.
	 */
	private ButtonStyleSet(ButtonStyleSet style) 
	{
		super(style);
		up = style.up;
		down = style.down;
		checked = style.checked;
		tier1Up = style.tier1Up;
		tier1Down = style.tier1Down;
		tier1Checked = style.tier1Checked;
		tier2Up = style.tier2Up;
		tier2Down = style.tier2Down;
		tier2Checked = style.tier2Checked;
		tier3Up = style.tier3Up;
		tier3Down = style.tier3Down;
		tier3Checked = style.tier3Checked;
		tier4Up = style.tier4Up;
		tier4Down = style.tier4Down;
		tier4Checked = style.tier4Checked;
		tier5Up = style.tier5Up;
		tier5Down = style.tier5Down;
		tier5Checked = style.tier5Checked;
		tier6Up = style.tier6Up;
		tier6Down = style.tier6Down;
		tier6Checked = style.tier6Checked;
		tier7Up = style.tier7Up;
		tier7Down = style.tier7Down;
		tier7Checked = style.tier7Checked;

		if (style.fontColor != null)
		{
			fontColor = new Color(style.fontColor);
		}
		if (style.hoverFontColor != null)
		{
			hoverFontColor = new Color(style.hoverFontColor);
		}
		if (style.overFontColor != null)
		{
			overFontColor = new Color(style.overFontColor);
		}
		if (style.checkedFontColor != null)
		{
			checkedFontColor = new Color(style.checkedFontColor);
		}
		if (style.fontColor2 != null)
		{
			fontColor2 = new Color(style.fontColor2);
		}
		if (style.disabledFontColor != null)
		{
			disabledFontColor = new Color(style.disabledFontColor);
		}
	}

	public final ButtonStyleSet copy()
	{
		return new ButtonStyleSet(this);
	}

	/**
	 * Delegates to copy, so it returns a ButtonStyleSet and never calls Object.clone.
	 */
	@Override
	public final Object clone()
	{
		return copy();
	}
}
