package com.jaltafen.amgoc.dialog;

import java.util.concurrent.atomic.AtomicBoolean;

import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.core.Assets;

/** Drawable showing a 1280x2048 region of a texture loaded by name. */
public final class TexturePage extends com.badlogic.gdx.e.a.b.j {

    /** atomic flag to mark the image currently being loaded */
    public AtomicBoolean loading = new AtomicBoolean();

    /** currently loaded texture */
    public com.badlogic.gdx.graphics.Texture texture;

    /** name of the texture to load */
    public String name;

    /** texture load status */
    public boolean loaded;

    /** offset of the sub-texture x position */
    private int offsetX;

    /** offset of the sub-texture y position */
    private int offsetY;

    /** width of the sub-texture in pixels */
    private int width;

    /** height of the sub-texture in pixels */
    private int height;

    /** Game reference */
    private Game game;

    /** region width as float */
    public float regionWidth;

    /** region height as float */
    public float regionHeight;

    public TexturePage(Game game, String name) {
	this.game = game;
	this.name = name;
	this.offsetX = 0;
	this.offsetY = 0;
	this.width = 1280;
	this.height = 2048;
	this.loaded = false;
	// The flag is raised for the whole synchronous load and lowered at the end, so it only reads
	// true while this constructor runs.
	this.loading.set(true);
	this.texture = Assets.loadTexture(name);
	// The region always spans 1280x2048 from the origin, whatever the texture's actual size;
	// regionWidth and regionHeight mirror these numbers.
	a(new com.badlogic.gdx.graphics.g2d.ai(texture, 0, 0, 1280, 2048));
	regionWidth = 1280f;
	regionHeight = 2048f;
	this.loading.set(false);
    }

}
