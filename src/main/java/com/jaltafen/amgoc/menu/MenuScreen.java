package com.jaltafen.amgoc.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.e.a.j;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.aa;
import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.core.Theme;
import com.jaltafen.amgoc.crypto.ImageButton;
import com.jaltafen.amgoc.dialog.GameCallbacks;
import com.jaltafen.amgoc.dialog.PromoBanner;
import com.jaltafen.amgoc.dialog.RateDialog;
import com.jaltafen.amgoc.dialog.RateDialogCallback;
import com.jaltafen.amgoc.dialog.SettingsPanel;
import com.jaltafen.amgoc.dialog.TexturePage;
import com.jaltafen.amgoc.dialog.Ticker;
import com.jaltafen.amgoc.dialog.TutorialDialog;
import com.jaltafen.amgoc.services.PurchaseListener;

/**
 * Main menu: a button for each player count, the settings bar, the background page, the ticker,
 * the promo banner, and the tutorial and rate dialogs.
 */
public final class MenuScreen implements Screen, GameCallbacks, RateDialogCallback, PurchaseListener {

	/** Launches after which the rate dialog is offered while remindMe holds. */
	static final int RATE_LAUNCHES = 5;

	/**
	 * Package-private so PlayerCountListener can reach the sounds.
	 */
	final Game game;
	private final j stage;
	private final aa batch;
	public final SettingsPanel settingsPanel;
	/**
	 * Button i opens the setup screen for i + 1 players, so the four buttons cover 1 to 4 players.
	 */
	final ImageButton[] playerButtons = new ImageButton[4];
	private final TexturePage background;
	private final Ticker ticker;
	public final PromoBanner promoBanner;
	public final TutorialDialog tutorialDialog;
	public final RateDialog rateDialog;
	private final InputMultiplexer inputMultiplexer;
	/**
	 * Per MenuScreen, so once per run; tutorialShown in the settings lasts across runs.
	 */
	private boolean dialogsOffered = false;

	public MenuScreen(Game game) {
		this.game = game;
		stage = new j();
		batch = new aa();
		settingsPanel = new SettingsPanel(this, game, false, stage.c);
		background = new TexturePage(game, "background.png");
		ticker = new Ticker();
		promoBanner = new PromoBanner(Game.strings);
		// Math.random() is below 1, so the index is always below promos.length.
		promoBanner.selectedIndex = (int) (Math.random() * promoBanner.promos.length);
		promoBanner.edge = 4;
		for (int i = 0; i < playerButtons.length; i++) {
			playerButtons[i] = new ImageButton(Game.strings.get("menu_players_" + (i + 1)), Theme.playerOneIcon.copy());
			playerButtons[i].addListener(new PlayerCountListener(this, i + 1));
			stage.a(playerButtons[i]);
		}
		stage.a(promoBanner);
		tutorialDialog = new TutorialDialog(game);
		rateDialog = new RateDialog(game, this);
		inputMultiplexer = new InputMultiplexer();
		// The settings bar is added first, so it sees input before the stage.
		inputMultiplexer.addProcessor(settingsPanel.table);
		inputMultiplexer.addProcessor(stage);
	}

	/** Opens the setup screen for the given number of players. */
	void openSetup(int players) {
		game.setupScreen.playerCount = players;
		game.setScreen(game.setupScreen);
	}

	/** Closes the open dialog or bar, and returns whether one was open. */
	private boolean dismissDialogs() {
		boolean dismissed = false;
		if (settingsPanel.isOpen()) {
			settingsPanel.close();
			dismissed = true;
		}
		if (tutorialDialog.isShowing()) {
			tutorialDialog.hide();
			dismissed = true;
		}
		if (rateDialog.isShowing()) {
			rateDialog.hide();
			dismissed = true;
		}
		// Always set, even when nothing was open, so show() takes input back from the previous
		// screen.
		Gdx.input.setInputProcessor(inputMultiplexer);
		return dismissed;
	}

	@Override
	public void show() {
		dismissDialogs();
		ticker.startScroll();
		// The first start explains the tutorial; later starts may ask for a rating, once per run.
		if (!dialogsOffered) {
			dialogsOffered = true;
			if (!game.settings.tutorialShown) {
				// Saved before the dialog opens, so a killed app never offers the tutorial twice.
				game.settings.tutorialShown = true;
				game.settings.save();
				tutorialDialog.show();
			} else if (game.settings.remindMe && game.settings.launchCount >= RATE_LAUNCHES) {
				rateDialog.show();
			}
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl20.glClearColor(1, 1, 1, 1);
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Advanced in milliseconds, like the tweens in Game.render.
		ticker.timeline.a(delta * 1000);
		stage.c();

		batch.a();
		background.a(batch, 0, 0, Theme.shortSide, Theme.longSide);
		Theme.smallFont.a(batch, ticker.textLayout, ticker.scrollX, Theme.cellSize / 2 + Theme.smallFont.a.i);
		batch.c();
		stage.a();

		settingsPanel.draw(batch);
		// Back closes an open dialog or bar first; only with nothing open does it leave the app.
		if (Game.isBackPressed() && !dismissDialogs()) {
			Gdx.app.exit();
		}
		tutorialDialog.render(batch);
		rateDialog.render(batch);
	}

	@Override
	public void resize() {
		settingsPanel.layout();
		tutorialDialog.layout();
		rateDialog.layout();
		// The player buttons stand in a column in the middle of the screen.
		int width = Theme.cellSize * 4;
		int height = Theme.cellSize;
		int x = (Theme.shortSide - width) / 2;
		// y starts half a column above the middle and each button steps down first: longSide 1280,
		// cellSize 100 and gap 10 give y = 860, then buttons at 750, 640, 530 and 420.
		int y = (Theme.longSide + (height + SettingsPanel.gap) * playerButtons.length) / 2;
		for (ImageButton button : playerButtons) {
			y -= height + SettingsPanel.gap;
			button.setPosition(x, y);
			button.setWidth(width);
			button.setHeight(height);
		}
		promoBanner.speedX = Theme.cellSize * 2;
		promoBanner.speedY = Theme.cellSize * 2;
	}

	/** The restore button of the settings bar. */
	@Override
	public void onStart() {
		// The results come back to onPurchased and onPurchaseFailed, which only log.
		Game.billing.consumePurchases(this);
	}

	@Override
	public void onPause() {
		ticker.timeline.a();
	}

	@Override
	public void onResume() {
		// The settings bar closes itself once while it is built, before the ticker exists.
		if (ticker != null) ticker.startScroll();
	}

	/** The tutorial button of the settings bar. */
	@Override
	public void onDispose() {
		settingsPanel.close();
		game.secondaryScreen.resetGame();
		game.setScreen(game.secondaryScreen);
	}

	@Override
	public void onRate() {
		// remindMe is cleared and saved before the store opens, so the rate dialog is never
		// offered again.
		game.settings.remindMe = false;
		game.settings.save();
		Gdx.net.openURI(Game.strings.get("store_link"));
	}

	@Override
	public void onPurchased(String sku) {
		Gdx.app.log("AMGOC", "Purchase restored: " + sku);
	}

	@Override
	public void onPurchaseFailed(String message) {
		Gdx.app.log("AMGOC", "Restoring purchases failed: " + message);
	}
}
