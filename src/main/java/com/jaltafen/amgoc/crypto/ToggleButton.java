/*
 * Button whose draw paints a single drawable from j() over its full bounds instead of calling the
 * superclass draw; both constructors pass their drawables straight to the superclass.
 */
package com.jaltafen.amgoc.crypto;

import com.badlogic.gdx.graphics.Color;
import com.jaltafen.amgoc.core.Theme;

public final class ToggleButton extends com.badlogic.gdx.e.a.a.a_2
{
	public ToggleButton(com.badlogic.gdx.e.a.b.e up, com.badlogic.gdx.e.a.b.e down)
	{
		super(up, down);
	}

	public ToggleButton(com.badlogic.gdx.e.a.b.e up, com.badlogic.gdx.e.a.b.e down,
			com.badlogic.gdx.e.a.b.e checked)
	{
		super(up, down, checked);
	}

	@Override
	public final void draw(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha)
	{
		a_();
		// Starts from a and switches to b when s is set, when h() holds, or when r holds and d is
		// non-null.
		com.badlogic.gdx.e.a.b.e background = j().a;
		if (s)
		{	
			background = j().b;
		}
		else if (h())
		{
			background = j().b;
		}
		else if (r && j().d != null)
		{
			background = j().b;
		}
		else
		{
			i();
		}
		// The batch is set to Theme.defaultColor for this draw and to Color.WHITE afterwards.
		batch.a(Theme.defaultColor);
		background.a(batch, getX(), getY(), getWidth(), getHeight());
		batch.a(Color.WHITE);
	}
}
