/*
 * Loads textures, atlases and music through one static AssetManager, and builds nine-patch
 * drawables from downscaled pixmaps. The music level sits in a static field. playMusic and
 * setVolume start tweens on this object, and the two int/float[] callbacks read that level and
 * write new values back to the playing track. An instance must exist before the static loaders
 * run, since only the constructor creates the manager.
 */
package com.jaltafen.amgoc.core;

import a.a.g;
import a.a.h;
import a.a.j;
import a.a.k;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.n;
import com.badlogic.gdx.graphics.p;
import com.jaltafen.amgoc.Game;

import java.util.ArrayList;

public class Assets implements g<Assets>, h {

	public static String currentMusicPath = null;
	private static Music music = null;
	private static float volume = 0f;

	public static AssetManager assetManager;

	public static com.badlogic.gdx.e.a.b.g dialogDrawable;
	public static com.badlogic.gdx.e.a.b.g panelDrawable;
	public long lastSwitchTime = 0; 

	public k tweenManager;
	private Game game;
	private boolean firstLoad = true;

	public ArrayList<n> pixmaps;



	public Assets(Game game) {
		pixmaps = new ArrayList<n>();
		this.game = game;

		// The manager is created once and shared, so later instances use what earlier ones loaded.
		if (assetManager == null)
			assetManager = new AssetManager();
		tweenManager = new k();

	}

	/**
	 * Queues the file with linear min and mag filtering, advances the manager with one update
	 * call, then fetches the texture by path.
	 */
	public static Texture loadTexture(String path) {
		TextureParameter params = new TextureParameter();
		params.minFilter = TextureFilter.Linear;
		params.magFilter = TextureFilter.Linear;
		assetManager.load(path, Texture.class, params);

		assetManager.update();
		return assetManager.get(path, Texture.class);
	}

	public static void update() {
		assetManager.update();

	}

	public static ab loadAtlas(String path) {

		assetManager.load(path, ab.class);

		assetManager.update();

		return assetManager.get(path, ab.class);
	}

	public static void dispose() {
		if (music != null && music.isPlaying())
			music.stop();
		assetManager.clear();
	}

	public static void unload(String path) {
		assetManager.unload(path);
	}

	/**
	 * Stops and unloads the previous track, then loads the new one looping at a near-silent 1e-6.
	 * The track plays, with a type 2 tween on the volume, only when music is enabled; otherwise it
	 * stays loaded but stopped.
	 */
	public final void playMusic(String path) {
		if (music != null) {
			music.stop();
			if (assetManager.isLoaded(currentMusicPath))
				assetManager.unload(Assets.currentMusicPath);
		}

		assetManager.load(path, Music.class);
		assetManager.update();

		music = assetManager.get(path, Music.class);
		music.setLooping(true);

		volume = 1.0e-6f;
		music.setVolume(volume);

		currentMusicPath = path;

		float wait = 0;
		// Only this instance's first call passes 40 to the tween chain; every later call passes 0.
		if (firstLoad) {
			firstLoad = false;
			wait = 40;
		}

		if (game.settings.musicEnabled) {
			tweenManager.a();
			lastSwitchTime = System.currentTimeMillis();
			music.play();
			a.a.d t = a.a.d.a(this, 2, 500).c(0.5f).a(wait);
			t.g = this;
			t.m_3 = j.q_2;
			t.a(tweenManager);
		}
	}

	/**
	 * For types 1 to 3, copies the shared volume into values[0] and returns 1; any other type
	 * returns 0 and writes nothing.
	 */
	@Override
	public final int a(int tweenType, float[] values) {
		int ret = 0;

		if (1 == tweenType || 2 == tweenType || 3 == tweenType) {
			values[0] = volume;
			ret = 1;
		}

		return ret;
	}

	@Override
	public final void a(int type, a.a.a_2<?> source) {

		// Stops the music only for event 8 coming from an a.a.d whose l is 3; other events are
		// ignored.
		if (type == 8) {
			if (source instanceof a.a.d) {
				a.a.d tween = (a.a.d) source;
				if (tween.l == 3) {
					music.stop();
				}
			}
		}
	}

	@Override
	public final void b(int tweenType, float[] values) {
		if (1 == tweenType || 2 == tweenType || 3 == tweenType) {
			Assets.volume = values[0];
			Assets.music.setVolume(Assets.volume);
		}
	}

	/**
	 * Does nothing when v already equals the current volume. With music enabled and loaded, it
	 * plays the track and starts a type 1 tween built from delay and v; otherwise it only stores v
	 * and leaves the track alone.
	 */
	public final void setVolume(final float v, int delay) {
		if (v != volume) {
			if (game.settings.musicEnabled && music != null) {
				tweenManager.a();
				lastSwitchTime = System.currentTimeMillis();
				music.play();

				a.a.d t = a.a.d.a(this, 1, delay).c(v);
				t.g = this;
				t.m_3 = j.r;
				t.a(tweenManager);
			} else {
				Assets.volume = v;
			}
		}
	}

	public final com.badlogic.gdx.e.a.b.g createNinePatchDrawable(String skinPath) {

		n pixmap = new n(
				Gdx.files.internal(skinPath));

		int left = 33;
		int right = 33;
		int top = 33;
		int bottom = 33;
		int pixmapWidth = pixmap.a.b;
		int pixmapHeight = pixmap.a.c;

		// Rejects any image 66 pixels or less in width or height, because the fixed 33-pixel
		// insets would then meet or cross.
		if (left >= (pixmapWidth - right) || top >= (pixmapHeight - bottom)) {
			Gdx.app.log("AMGOC",
					"Assets - createdScaledNinePatchDrawable: left: " + left
							+ " right: " + right + " top: " + top + " bottom: "
							+ bottom + " pixmapWidth: " + pixmapWidth
							+ " pixmapHeight: " + pixmapHeight);
			// Check for invalid parameters
			throw new RuntimeException();
		}

		// Example: a 200x200 image halves to 100x100 at scale 2, so the insets become 16, and left
		// and right then gain 1, giving 17, 17, 16 and 16.
		int newPixmapWidth = (int) (pixmapWidth / 2.0f);
		int newPixmapHeight = (int) (pixmapHeight / 2.0f);
		float scaleX = 2.0f;
		float scaleY = 2.0f;

		if (newPixmapWidth > 1024 || newPixmapHeight > 1024) {
			float s = Math.min(1024f / newPixmapWidth, 1024f / newPixmapHeight);
			// Example: 4096x2048 halves to 2048x1024, so s is 0.5, giving 1024x512 at scale 1 and
			// leaving the insets at 33 before the +1. The compound assignments truncate the
			// products to int.
			newPixmapWidth *= s;
			newPixmapHeight *= s;
			scaleX *= s;
			scaleY *= s;

		}

		n.b(p.a);
		n pixmap2 = new n(newPixmapWidth, newPixmapHeight,
				pixmap.e());
		pixmap2.a(pixmap, 0, 0, pixmapWidth, pixmapHeight, 0, 0,
				newPixmapWidth, newPixmapHeight);

		Texture texture = new Texture(
				new com.badlogic.gdx.graphics.glutils.n(pixmap2,
						pixmap2.e(), false, false, true));

		pixmaps.add(pixmap2);
		pixmap.b();

		left = (int) (left / scaleX);
		right = (int) (right / scaleX);
		top = (int) (top / scaleY);
		bottom = (int) (bottom / scaleY);

		left += 1;
		right += 1;
		if (left < 0 || right < 0 || top < 0 || bottom < 0
				|| left >= (pixmap2.a.b - right)
				|| top >= (pixmap2.a.c - bottom)) {
			// Check the scaled insets against the scaled pixmap
			throw new RuntimeException();
		}

		com.badlogic.gdx.graphics.g2d.h result = new com.badlogic.gdx.graphics.g2d.h(texture, left, right,
				top, bottom);

		return new com.badlogic.gdx.e.a.b.g(result);
	}

}
