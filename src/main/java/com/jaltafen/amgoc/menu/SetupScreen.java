/*
 * Builds the setup screen shown before a game. It holds four colour pickers, three board-size
 * buttons, a difficulty row used only with one player, and back and play buttons, each with a
 * listener that writes its choice into this object and into Settings. show() restores every choice
 * from Settings and keeps the players' colour indices distinct. resize() computes all positions
 * from Theme metrics, and render() draws the stage, the headlines and then the dialogs.
 * PlayListener later reads playerCount, playgroundSize and difficulty to set up gameScreen.
 */
package com.jaltafen.amgoc.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.core.FloatWave;
import com.jaltafen.amgoc.core.Settings;
import com.jaltafen.amgoc.core.Theme;
import com.jaltafen.amgoc.dialog.ColorFilter;
import com.jaltafen.amgoc.dialog.ColorPicker;
import com.jaltafen.amgoc.dialog.GameCallbacks;
import com.jaltafen.amgoc.dialog.GameScreen;
import com.jaltafen.amgoc.dialog.SettingsPanel;
import com.jaltafen.amgoc.dialog.MessageDialog;
import com.jaltafen.amgoc.crypto.ButtonStyleSet;
import com.jaltafen.amgoc.crypto.ImageButton;

public final class SetupScreen implements Screen, GameCallbacks, ColorFilter {
	/**
	 * Read by show(), render(), resize() and isAvailable(). A value of 1 relabels players[1] as
	 * the AI and brings in the difficulty row.
	 */
	public int playerCount = 2;
	/**
	 * One dialog shared by the medium, hard and nightmare listeners, which each set its message
	 * before showing it. The text given in the constructor is only its initial message.
	 */
	public MessageDialog unlockDialog = null;
	
	/**
	 * Index c holds the picker for player c + 1.
	 */
	ColorPicker[] players = new ColorPicker[4];
	/**
	 * Both palettes have seven entries in matching order. The colour indices used in show() wrap
	 * within this length.
	 */
	private Color[] playerColors = {Theme.dimShadow, Theme.mutedGray, Theme.lightBlue, Theme.errorRed, Theme.primaryBlue, Theme.activeBlue, Theme.dimOverlay};
	private Color[] playerTextColors = {Theme.dimShadowAlt, Theme.mutedGrayAlt, Theme.lightBlueAlt, Theme.errorRedAlt, Theme.primaryBlueAlt, Theme.activeBlueAlt, Theme.dimOverlayAlt};
	
	/**
	 * Kept at 6, 7 or 8 by show() and the Size listeners, while Settings stores the same choice as
	 * 66, 77 or 88.
	 */
	int playgroundSize = 7;
	int difficulty = 1; // 1 = easy, 2 = medium, 4 = hard, 8 = nightmare
	
	Game game;
	Settings settings;
	private com.badlogic.gdx.e.a.j stage;
	private com.badlogic.gdx.graphics.g2d.aa batch;
	public SettingsPanel board;
	
	private String playgroundSizeText;
	private com.badlogic.gdx.graphics.g2d.f playgroundSizeLabel;
	private String difficultyText;
	private com.badlogic.gdx.graphics.g2d.f difficultyLabel;
	private String player2Text;
	private String aiText;
	
	ImageButton backButton;
	ImageButton playButton;
	ImageButton size6Button;
	ImageButton size7Button;
	ImageButton size8Button;
	ImageButton easyButton;
	ImageButton mediumButton;
	ImageButton hardButton;
	ImageButton nightmareButton;
	/**
	 * Headline baselines, set only in resize() and read in render().
	 */
	private int headlineY;
	private int playgroundY;
	
	/**
	 * Offers input to board.table before the stage. processDialogs() installs it as the active
	 * input processor.
	 */
	private InputMultiplexer inputMultiplexer;

	/**
	 * Creates every actor and listener once. Positions and sizes are assigned only in resize(),
	 * and show() decides which actors go back on the stage.
	 */
	public SetupScreen(Game game, GameScreen board, Settings settings) {
		super();
		this.game = game;
		this.settings = settings;
		
		stage = new com.badlogic.gdx.e.a.j();
		batch = new com.badlogic.gdx.graphics.g2d.aa();

		// Setup board
		this.board = new SettingsPanel(this, this.game, true, stage.c);

		// Setup Dialogs
		unlockDialog = new MessageDialog(this.game, Game.strings.get("difficulty_unlock_medium"), Game.strings.get("dlg_button_ok"), null);

		// Headlines
		playgroundSizeText = Game.strings.get("playground_size");
		playgroundSizeLabel = new com.badlogic.gdx.graphics.g2d.f(Theme.mediumFont, playgroundSizeText);
		difficultyText = Game.strings.get("difficulty_headline");
		difficultyLabel = new com.badlogic.gdx.graphics.g2d.f(Theme.mediumFont, difficultyText);

		// Player selection
		FloatWave colorWave = new FloatWave(1.2f, 750, a.a.j.r);
		// Each picker gets the whole palette, starts on palette entry c, and takes cube image c +
		// 1 from board and player number c + 1. All four share one FloatWave instance.
		for (int c = 0; c < 4; c++) {
			String playerName = Game.strings.get("color_player" + (c + 1));
			players[c] = new ColorPicker(this.game, playerName, playerColors, playerColors[c], playerTextColors, board.cubeImages[c + 1], c + 1, colorWave, this.settings, this);
			stage.a(players[c]);
		}
		// Kept so show() can switch players[1] between the second-player label and the AI label.
		player2Text = Game.strings.get("color_player2");
		aiText = Game.strings.get("color_ai");

		// Navigation
		backButton = new ImageButton(Game.strings.get("btn_back"), Theme.playerOneIcon.copy());
		backButton.addListener(new BackListener(this));
		stage.a(backButton);
		playButton = new ImageButton(Game.strings.get("btn_play"), Theme.playerOneIcon.copy());
		playButton.addListener(new PlayListener(this));
		stage.a(playButton);
		
		// Playgroundsize buttons
		size6Button = new ImageButton(Game.strings.get("playground_size_6"), Theme.playerTwoIcon.copy());
		size6Button.addListener(new Size6Listener(this));
		stage.a(size6Button);
		size7Button = new ImageButton(Game.strings.get("playground_size_7"), Theme.playerTwoIcon.copy());
		size7Button.addListener(new Size7Listener(this));
		stage.a(size7Button);
		size8Button = new ImageButton(Game.strings.get("playground_size_8"), Theme.playerTwoIcon.copy());
		size8Button.addListener(new Size8Listener(this));
		stage.a(size8Button);
		
		// The difficulty buttons differ from the size buttons only by this font colour.
		ButtonStyleSet greenStyle = Theme.playerTwoIcon.copy();
		greenStyle.fontColor.set(Theme.defaultColor);
		easyButton = new ImageButton(Game.strings.get("btn_difficulty_easy"), greenStyle.copy());
		easyButton.addListener(new EasyListener(this));
		stage.a(easyButton);
		mediumButton = new ImageButton(Game.strings.get("btn_difficulty_medium"), greenStyle.copy());
		mediumButton.addListener(new MediumListener(this));
		stage.a(mediumButton);
		hardButton = new ImageButton(Game.strings.get("btn_difficulty_hard"), greenStyle.copy());
		hardButton.addListener(new HardListener(this));
		stage.a(hardButton);
		nightmareButton = new ImageButton(Game.strings.get("btn_difficulty_nightmare"), greenStyle.copy());
		nightmareButton.addListener(new NightmareListener(this));
		stage.a(nightmareButton);

		// Input
		inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(this.board.table);
		inputMultiplexer.addProcessor(stage);
	}

	// Close open dialogs, return true if a dialog was displayed
	private boolean processDialogs() {
		// Collects whether the board panel or unlockDialog was open. The input processor is reset
		// even when nothing was open, which is why show() also calls this method. render() treats
		// false as the signal to leave for the menu screen.
		boolean dialogShown = false;
		
		// Header bar (checked twice)
		if (board.isOpen()) {
			board.close();
			dialogShown = true;
		}
		if (board.isOpen()) {
			board.close();
			dialogShown = true;
		}
		// Unlock dialog
		if (unlockDialog.isShowing()) {
			unlockDialog.hide();
			dialogShown = true;
		}
		
		// All dialogs are hidden. Reset input processor.
		Gdx.input.setInputProcessor(inputMultiplexer);
		return dialogShown;
	}
	
	/**
	 * Runs each time the screen becomes current. It calls processDialogs() first, then calls
	 * stage.d() and passes only the actors for the current playerCount to stage.a. It restores
	 * board size, colours and, with one player, difficulty from Settings, and writes
	 * playgroundSize and difficulty back into the fields PlayListener reads.
	 */
	@Override
	public final void show() {
		// Dialogs
		processDialogs();
		
		// Players
		stage.d();
		for (int c = 0; c < 4; c++) {
			if (c < playerCount) {
				stage.a(players[c]);
			}
		}
		// With one player, players[1] is still added, under the AI label, together with the
		// difficulty row.
		if (1 == playerCount) {
			players[1].setLabel(aiText);
			stage.a(players[1]);
			
			// Difficulty
			stage.a(easyButton);
			stage.a(mediumButton);
			stage.a(hardButton);
			stage.a(nightmareButton);
			// The three upper buttons get s true, then the mastered level clears some of them: 1
			// clears medium, 2 clears medium and hard, and 4 or 8 clears all three. Any other
			// value, such as 0, leaves easy as the only one with s false.
			easyButton.s = false;
			mediumButton.s = true;
			hardButton.s = true;
			nightmareButton.s = true;
			
			int maxDifficulty = settings.difficultyMastered;
			if (1 == maxDifficulty) {
				mediumButton.s = false;
			} else if (2 == maxDifficulty) {
				mediumButton.s = false;
				hardButton.s = false;
			} else if (4 == maxDifficulty || 8 == maxDifficulty) {
				mediumButton.s = false;
				hardButton.s = false;
				nightmareButton.s = false;
			}
			// All four are reset before one is chosen from difficultyLastPlayed. Any value other
			// than 2, 4 or 8 falls back to easy, so 0 gives difficulty 1.
			easyButton.b(false);
			mediumButton.b(false);
			hardButton.b(false);
			nightmareButton.b(false);
			
			int diff = settings.difficultyLastPlayed;
			if (8 == diff) {
				nightmareButton.b(true);
				difficulty = 8;
			} else if (4 == diff) {
				hardButton.b(true);
				difficulty = 4;
			} else if (2 == diff) {
				mediumButton.b(true);
				difficulty = 2;
			} else {
				easyButton.b(true);
				difficulty = 1;
			}
		} else {
			players[1].setLabel(player2Text);
		}
		
		// Navigation
		stage.a(backButton);
		stage.a(playButton);
		
		// Playground size
		stage.a(size6Button);
		stage.a(size7Button);
		stage.a(size8Button);
		
		size6Button.b(false);
		size7Button.b(false);
		size8Button.b(false);
		
		// Any stored value other than 66, 77 or 88 falls back to size 7 with size7Button chosen.
		int gs = settings.groundSize;
		if (gs == 66) {
			playgroundSize = 6;
			size6Button.b(true);
		} else if (gs == 77) {
			playgroundSize = 7;
			size7Button.b(true);
		} else if (gs == 88) {
			playgroundSize = 8;
			size8Button.b(true);
		} else {
			playgroundSize = 7;
			size7Button.b(true);
		}
		
		// Player colors, kept distinct from each other
		int deadColor = settings.getPlayerColor(1);
		// Player 1's stored index is used as it is. Player 2 steps up by one, wrapping from 7 to
		// 0, only when it equals player 1's index; for example, both at 6 gives player 2 index 0.
		players[0].selectColor(deadColor);
		int pass2selectedColor = settings.getPlayerColor(2);
		if (pass2selectedColor == deadColor) {
			pass2selectedColor++;
			if (pass2selectedColor >= playerColors.length) {
				pass2selectedColor = 0;
			}
		}
		players[1].selectColor(pass2selectedColor);
		
		// Loops until player 3 differs from both earlier indices, stepping past each clash with
		// wrap-around. For example, with player 1 at 3 and player 2 at 4, a stored 3 steps to 4
		// and then to 5.
		int pass3selectedColor = settings.getPlayerColor(3);
		while (pass3selectedColor == deadColor || pass3selectedColor == pass2selectedColor) {
			if (pass3selectedColor == deadColor) {
				pass3selectedColor++;
				if (pass3selectedColor >= playerColors.length) {
					pass3selectedColor = 0;
				}
			}
			if (pass3selectedColor == pass2selectedColor) {
				pass3selectedColor++;
				if (pass3selectedColor >= playerColors.length) {
					pass3selectedColor = 0;
				}
			}
		}
		players[2].selectColor(pass3selectedColor);
		
		// Same stepping against all three earlier indices. For example, with earlier indices 0, 1
		// and 2, a stored 0 goes to 1, then 2, then 3 in one pass.
		int pass4selectedColor = settings.getPlayerColor(4);
		while (pass4selectedColor == deadColor ||
				pass4selectedColor == pass2selectedColor ||
				pass4selectedColor == pass3selectedColor) {
			if (pass4selectedColor == deadColor) {
				pass4selectedColor++;
				if (pass4selectedColor >= playerColors.length) {
					pass4selectedColor = 0;
				}
			}
			if (pass4selectedColor == pass2selectedColor) {
				pass4selectedColor++;
				if (pass4selectedColor >= playerColors.length) {
					pass4selectedColor = 0;
				}
			}
			if (pass4selectedColor == pass3selectedColor) {
				pass4selectedColor++;
				if (pass4selectedColor >= playerColors.length) {
					pass4selectedColor = 0;
				}
			}
		}
		players[3].selectColor(pass4selectedColor);
	}

	/**
	 * Clears to white, then makes the two stage calls. It draws the board-size headline and, with
	 * one player, the difficulty headline at the baselines from resize(). The board panel and
	 * unlockDialog are drawn after everything else.
	 */
	@Override
	public final void render(float delta) {
		// Clear
		Gdx.gl20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Update logics and draw stage
		stage.c();
		stage.a();

		// Draw headlines over stage
		batch.a();
		Theme.mediumFont.a(batch, playgroundSizeLabel, SettingsPanel.gap, playgroundY);
		if (1 == playerCount) {
			Color selectedDeadColor = players[1].selectedColor;
			Theme.mediumFont.a(batch, difficultyLabel, SettingsPanel.gap, headlineY);
		}
		batch.c();
		
		// Dialogs
		board.draw(batch);
		unlockDialog.render(batch);

		// The first back press closes whatever is open; only a press with nothing open switches to
		// menuScreen.
		if (Game.isBackPressed()) {
			if (!processDialogs()) game.setScreen(game.menuScreen);
		}
	}

	/**
	 * ColorFilter check against the selected colour of the first max(playerCount, 2) pickers, so
	 * with one player the AI picker's colour is also excluded. Java == compares references here,
	 * so only the same Color instance counts as taken.
	 */
	@Override
	public final boolean isAvailable(Color color) {
		for (int c = 0; c < Math.max(playerCount, 2); c++) {
			if (color == players[c].selectedColor) return false;
		}
		return true;
	}

	/**
	 * Lays the screen out top to bottom for portrait: size headline and buttons, the pickers, the
	 * difficulty row when there is one player, and back and play at the bottom corners. For
	 * example, with longSide 1280, cellSize 100, gap 20, padding 40 and picker height 150:
	 * playgroundY = 1280 - 80 = 1200, contentHeight = 600 + 300 + 100 = 1000, and space = 280 / 5
	 * = 56.
	 */
	@Override
	public final void resize() {
		// Header bar and dialog
		board.layout();
		unlockDialog.layout();
		
		// Player Selector
		for (int c = 0; c < 4; c++) {
			players[c].labelView.a(Theme.mediumFont, players[c].label);
			// Cell size and gap shrink as the palette grows. With seven colours and cellSize 100,
			// each cell is 100 and the gap is 200 / 8 = 25.
			players[c].cellSize = Theme.cellSize * 7 / players[c].colors.length;
			players[c].gap = Theme.cellSize * 2 / (players[c].colors.length + 1);
		}
		
		// Playgroundsize
		playgroundSizeLabel.a(Theme.mediumFont, playgroundSizeText);
		playgroundSizeLabel.a.a(0).f.set(Theme.defaultColor.r, Theme.defaultColor.g, Theme.defaultColor.b, Theme.defaultColor.a);
		
		// Layout mode - portait assumed
		playgroundY = Theme.longSide - (SettingsPanel.padding + SettingsPanel.gap * 2);
		int size = Theme.shortSide;
		int playerHeight = (int) players[0].getHeight();
		// Always counts four pickers, so the vertical spacing does not change with playerCount.
		int contentHeight = (playerHeight * 4 + Theme.cellSize * 3 + SettingsPanel.gap * 5);
		int space = (Theme.longSide - contentHeight) / 5;
		
		int playgroundSizeW = (int) (Theme.cellSize * 2.5f);
		int playgroundSizeH = Theme.cellSize;
		int sizeButtonsY = (int) (playgroundY - (playgroundSizeLabel.c_3 + SettingsPanel.gap + Theme.cellSize));
		size6Button.setPosition(SettingsPanel.gap, sizeButtonsY);
		size6Button.setWidth(playgroundSizeW);
		size6Button.setHeight(playgroundSizeH);
		size7Button.setPosition((Theme.shortSide - playgroundSizeW) / 2, sizeButtonsY);
		size7Button.setWidth(playgroundSizeW);
		size7Button.setHeight(playgroundSizeH);
		size8Button.setPosition(Theme.shortSide - (SettingsPanel.gap + playgroundSizeW), sizeButtonsY);
		size8Button.setWidth(playgroundSizeW);
		size8Button.setHeight(playgroundSizeH);
		
		int y = sizeButtonsY;
		// Each picker sits its own height plus space below the one above, starting from the size
		// buttons. With one player, both the human picker and the AI picker are placed.
		for (int i = 0; i < Math.max(2, playerCount); i++) {
			y -= playerHeight + space;
			players[i].setPosition(0f, y);
			players[i].setWidth(size);
			players[i].setHeight(playerHeight);
		}
		
		// Difficulty
		int buttonWidth;
		if (1 == playerCount) {
			y -= space;
			difficultyLabel.a(Theme.mediumFont, difficultyText);
			difficultyLabel.a.a(0).f.set(Theme.defaultColor);
			headlineY = y;
			y -= playerHeight;
			
			// The four buttons share the width left after five gaps. With shortSide 720 and gap
			// 20, each is 620 / 4 = 155 wide, at x = 20, 195, 370 and 545, ending 20 from the
			// right edge.
			int free = Theme.shortSide - (SettingsPanel.gap * 5);
			buttonWidth = free / 4;
			int buttonHeight = Theme.cellSize;
			int buttonX = SettingsPanel.gap;
			easyButton.setPosition(buttonX, y);
			easyButton.setWidth(buttonWidth);
			easyButton.setHeight(buttonHeight);
			buttonX += SettingsPanel.gap + buttonWidth;
			mediumButton.setPosition(buttonX, y);
			mediumButton.setWidth(buttonWidth);
			mediumButton.setHeight(buttonHeight);
			buttonX += SettingsPanel.gap + buttonWidth;
			hardButton.setPosition(buttonX, y);
			hardButton.setWidth(buttonWidth);
			hardButton.setHeight(buttonHeight);
			buttonX += SettingsPanel.gap + + buttonWidth;
			nightmareButton.setPosition(buttonX, y);
			nightmareButton.setWidth(buttonWidth);
			nightmareButton.setHeight(buttonHeight);
		}
		
		// Navigation
		buttonWidth = (int) (Theme.cellSize * 2.5f);
		int buttonHeight = Theme.cellSize;
		int x = SettingsPanel.gap;
		y = SettingsPanel.gap;
		backButton.setPosition(x, y);
		backButton.setWidth(buttonWidth);
		backButton.setHeight(buttonHeight);
		x = Theme.shortSide - (SettingsPanel.gap + buttonWidth);
		playButton.setPosition(x, y);
		playButton.setWidth(buttonWidth);
		playButton.setHeight(buttonHeight);
	}

	/**
	 * GameCallbacks hook. Unlike render()'s back handling, it closes board without checking it
	 * first and ignores unlockDialog.
	 */
	@Override
	public final void onStart() {
		board.close();
		game.setScreen(game.menuScreen);
	}
	
	@Override
	public final void onPause() {
		
	}
	
	@Override
	public final void onResume() {
		
	}

	/**
	 * GameCallbacks hook that calls resetGame() on secondaryScreen before making it current.
	 */
	@Override
	public final void onDispose() {
		game.secondaryScreen.resetGame();
		game.setScreen(game.secondaryScreen);
	}
}
