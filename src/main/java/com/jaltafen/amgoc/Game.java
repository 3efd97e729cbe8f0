/*
 * Runs the game as a libGDX application. create() builds everything in a fixed order: the strings,
 * the theme's fonts, layout, atlas, skin and button styles, then the settings (counting this
 * launch), the sounds and music, and the screens; it then starts billing with the settings as
 * product listener and shows the menu. Each render() advances both tween managers in milliseconds,
 * lets the asset manager update, then hands the frame to the current screen. pause() saves the
 * settings and posts the reminder notification, resume() cancels it, and dispose() saves again and
 * releases billing and the assets.
 */
package com.jaltafen.amgoc;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.jaltafen.amgoc.android.games.GamesServicesHelper;
import com.jaltafen.amgoc.core.Assets;
import com.jaltafen.amgoc.core.FacebookState;
import com.jaltafen.amgoc.core.Settings;
import com.jaltafen.amgoc.core.Theme;
import com.jaltafen.amgoc.core.TimedAssets;
import com.jaltafen.amgoc.crypto.ButtonStyleSet;
import com.jaltafen.amgoc.crypto.StringTable;
import com.jaltafen.amgoc.dialog.GameScreen;
import com.jaltafen.amgoc.menu.MenuScreen;
import com.jaltafen.amgoc.menu.PlayScreen;
import com.jaltafen.amgoc.menu.SetupScreen;
import com.jaltafen.amgoc.menu.TutorialScreen;
import com.jaltafen.amgoc.services.AnalyticsBase;
import com.jaltafen.amgoc.services.BillingBase;
import com.jaltafen.amgoc.services.NotificationService;
import com.jaltafen.amgoc.services.PlatformBase;

/**
 * The application: loads the theme, settings, sounds and screens, and hands each frame to the
 * current screen.
 */
public final class Game implements ApplicationListener {

	/** Android's key code of the back key. */
	private static final int KEY_BACK = 4;

	/**
	 * Static and replaced by each new Game's constructor; screens and tests reach the billing
	 * service as Game.billing.
	 */
	public static BillingBase billing;
	/**
	 * Set at the start of create(); the screen constructors read Game.strings, so they must run
	 * after it.
	 */
	public static StringTable strings;

	public Settings settings;
	public Assets assets;
	public TimedAssets timedAssets;
	public FacebookState facebookState;
	/**
	 * The board of gameScreen, kept here and handed to setupScreen so both work on one board.
	 */
	public GameScreen state;
	public MenuScreen menuScreen;
	public SetupScreen setupScreen;
	public PlayScreen gameScreen;
	public TutorialScreen secondaryScreen;

	public final PlatformBase platform;
	public final NotificationService notifier;
	public final AnalyticsBase analytics;
	public final GamesServicesHelper gamesHelper;

	/** The screen that gets the frames. */
	public Screen screen;

	/**
	 * Only stores the services; nothing here touches Gdx, so all loading waits for create().
	 */
	public Game(BillingBase billing, PlatformBase platform, NotificationService notifier,
			AnalyticsBase analytics, GamesServicesHelper gamesHelper) {
		Game.billing = billing;
		this.platform = platform;
		this.notifier = notifier;
		this.analytics = analytics;
		this.gamesHelper = gamesHelper;
	}

	/** True when the back key went down since the last frame. */
	public static boolean isBackPressed() {
		// Polled once per frame by each screen's render; isKeyJustPressed reports the key only in
		// the frame it went down.
		return Gdx.input.isKeyJustPressed(KEY_BACK);
	}

	@Override
	public void create() {
		// Must come first: every screen built below reads its labels from Game.strings in its
		// constructor.
		strings = new StringTable("strings.properties");
		int width = Gdx.graphics.getWidth();
		int height = Gdx.graphics.getHeight();
		// Font sizes follow the short side: for a 720 by 1280 screen they are 30, 40 and 60.
		int shortSide = Math.min(width, height);

		// Colors come first because createButtonStyle copies Theme.textColor and Theme.mutedGray.
		Theme.initColors();
		Theme.smallFont = new com.badlogic.gdx.graphics.g2d.b(shortSide / 24f);
		Theme.mediumFont = new com.badlogic.gdx.graphics.g2d.b(shortSide / 18f);
		Theme.largeFont = new com.badlogic.gdx.graphics.g2d.b(shortSide / 12f);
		Theme.computeLayout(width, height);
		Theme.sceneTransition = new com.badlogic.gdx.utils.c.c(Theme.shortSide, Theme.longSide);
		assets = new Assets(this);
		// The atlas must exist before the skin is built on it, and the skin before the styles look
		// up their regions.
		Theme.atlas = Assets.loadAtlas("game.atlas");
		Theme.skin = new com.badlogic.gdx.e.a.a.k(Theme.atlas);
		Theme.playerOneIcon = createButtonStyle("ButtonPrimary", Theme.textColor);
		Theme.playerTwoIcon = createButtonStyle("ButtonSecondary", Theme.textColor);

		settings = new Settings();
		// Counted and saved on each create; MenuScreen offers the rate dialog once this reaches
		// RATE_LAUNCHES, and a second launch reads 2.
		settings.launchCount++;
		settings.save();

		timedAssets = new TimedAssets(this);
		timedAssets.clickSound = loadSound("sfx/click.mp3");
		timedAssets.placeSound = loadSound("sfx/place.mp3");
		timedAssets.errorSound = loadSound("sfx/error.mp3");
		timedAssets.explodeSound = loadSound("sfx/explode.mp3");
		timedAssets.wellDoneSound = loadSound("sfx/welldone.mp3");
		// With sound effects off, the timed sounds start paused.
		timedAssets.paused = !settings.sfxEnabled;
		settings.preferences = timedAssets;
		assets.playMusic("music/theme.mp3");

		facebookState = new FacebookState();

		// Built before the setup screen, which is given this screen's board.
		gameScreen = new PlayScreen(this);
		state = gameScreen.board;
		setupScreen = new SetupScreen(this, state, settings);
		secondaryScreen = new TutorialScreen(this);
		menuScreen = new MenuScreen(this);

		// Settings is passed as the ProductListener, so the store's products end up in the
		// settings.
		billing.initialize(settings);
		// setScreen calls show and then resize on the menu.
		setScreen(menuScreen);
	}

	private static ButtonStyleSet createButtonStyle(String region, Color fontColor) {
		ButtonStyleSet style = new ButtonStyleSet();
		// All seven tiers share one drawable per state, named by region and suffix, e.g.
		// "ButtonPrimaryUp"; all three font slots get the small font.
		style.up = style.down = style.checked = Theme.smallFont;
		style.tier1Up = style.tier2Up = style.tier3Up = style.tier4Up = style.tier5Up = style.tier6Up = style.tier7Up
				= Theme.skin.a(region + "Up");
		style.tier1Down = style.tier2Down = style.tier3Down = style.tier4Down = style.tier5Down = style.tier6Down
				= style.tier7Down = Theme.skin.a(region + "Down");
		style.tier1Checked = style.tier2Checked = style.tier3Checked = style.tier4Checked = style.tier5Checked
				= style.tier6Checked = style.tier7Checked = Theme.skin.a(region + "Checked");
		// Each color is a new copy, so changing a style's color leaves the Theme colors as they
		// are.
		style.fontColor = new Color(fontColor);
		style.checkedFontColor = new Color(fontColor);
		style.disabledFontColor = new Color(Theme.mutedGray);
		return style;
	}

	private static Sound loadSound(String path) {
		// Queues the sound, advances the asset manager, then fetches it; get expects the load to
		// have finished by then.
		Assets.assetManager.load(path, Sound.class);
		Assets.update();
		return Assets.assetManager.get(path, Sound.class);
	}

	/** Shows the given screen; the following frames and layouts go to it. */
	public void setScreen(Screen next) {
		// The old screen is not hidden; show runs before resize so the new screen lays itself out
		// on entry.
		screen = next;
		screen.show();
		screen.resize();
	}

	public void unlockAchievement(String id) {
		gamesHelper.unlockAchievement(id);
	}

	@Override
	public void render() {
		float delta = Gdx.graphics.getDeltaTime();
		// The music tweens are timed in milliseconds.
		assets.tweenManager.a(delta * 1000);
		// Seconds are turned into milliseconds for this manager too, e.g. a 0.016 s frame becomes
		// 16.
		timedAssets.tweenManager.a(delta * 1000);
		// Advances any loading queued since the last frame, before the screen draws.
		Assets.update();
		screen.render(delta);
	}

	@Override
	public void resize(int width, int height) {
		// Guarded because a resize may come before create has set a screen.
		if (screen != null) screen.resize();
	}

	@Override
	public void pause() {
		// Saved first, so the settings are kept even if the app is not resumed.
		settings.save();
		notifier.showNotification(strings.get("notification_title"), strings.get("notification_text"));
	}

	@Override
	public void resume() {
		// Coming back removes the reminder posted by pause().
		notifier.cancelNotifications();
	}

	@Override
	public void dispose() {
		// Saves once more before billing and the shared assets are released.
		settings.save();
		billing.dispose();
		Assets.dispose();
	}
}
