/*
 * Checks the menu screen through Play in Robolectric: player buttons, the tutorial and rate
 * dialogs, back handling, the ticker, the promo banner, the settings bar's buttons and the restore
 * of owned purchases. relaunch tears the activity down and launches a new one, so tests that use
 * it see only what was saved in Settings. Constructing a new Settings likewise reads back what a
 * toggle saved. Intents sent to the store or a promo are read from Robolectric's shadow of the
 * activity.
 */
package com.jaltafen.amgoc.menu;

import com.badlogic.gdx.audio.Music;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.android.Play;
import com.jaltafen.amgoc.android.billing.StandInStore;
import com.jaltafen.amgoc.core.Assets;
import com.jaltafen.amgoc.core.Settings;
import com.jaltafen.amgoc.core.Theme;
import com.jaltafen.amgoc.dialog.PromoBanner;
import com.jaltafen.amgoc.dialog.SettingsPanel;
import com.jaltafen.amgoc.dialog.Ticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private static Play relaunch(Play play) {
		// Walks the activity through pause, stop and destroy in lifecycle order before Play.launch
		// builds a fresh one.
		play.controller.pause().stop().destroy();
		return Play.launch();
	}

	private static Music music() {
		// The lookup runs on each call, so the caller gets whatever the asset manager holds under
		// the current path at that moment.
		return Assets.assetManager.get(Assets.currentMusicPath, Music.class);
	}

	@Test
	public void playerButtonsOpenTheSetupScreenForTheirCount() {
		Play play = Play.start();
		// Index 2 is the third button, so the setup screen gets 3 players; back returns to the
		// menu.
		play.tap(play.game.menuScreen.playerButtons[2]);
		assertSame(play.game.setupScreen, play.game.screen);
		assertEquals(3, play.game.setupScreen.playerCount);
		play.back();
		assertSame(play.game.menuScreen, play.game.screen);
		play.tap(play.game.menuScreen.playerButtons[0]);
		assertEquals(1, play.game.setupScreen.playerCount);
		// In a one-player setup the second picker is labelled as the computer, and the difficulty
		// buttons are laid out with a real width.
		assertEquals(Game.strings.get("color_ai"), play.game.setupScreen.players[1].label);
		assertTrue(play.game.setupScreen.easyButton.getWidth() > 0);
	}

	@Test
	public void theTutorialDialogShowsOnTheFirstStartOnly() {
		Play play = Play.launch();
		assertTrue(play.game.menuScreen.tutorialDialog.isShowing());
		// After ok and a relaunch, the tutorial dialog stays hidden and the rate dialog does not
		// show either.
		play.tap(play.game.menuScreen.tutorialDialog, "okButton");
		assertFalse(play.game.menuScreen.tutorialDialog.isShowing());
		play = relaunch(play);
		assertFalse(play.game.menuScreen.tutorialDialog.isShowing());
		assertFalse(play.game.menuScreen.rateDialog.isShowing());
	}

	@Test
	public void theRateDialogShowsFromItsLaunchCountWhileRemindMeHolds() {
		Play play = Play.start();
		// Trace: the saved count is RATE_LAUNCHES - 2. The first relaunch brings it to
		// RATE_LAUNCHES - 1 with no dialog, and the second reaches RATE_LAUNCHES, where the dialog
		// appears.
		play.game.settings.launchCount = MenuScreen.RATE_LAUNCHES - 2;
		play.game.settings.save();
		play = relaunch(play);
		assertFalse(play.game.menuScreen.rateDialog.isShowing());
		play = relaunch(play);
		assertTrue(play.game.menuScreen.rateDialog.isShowing());
		// Cancel closes the dialog without starting any activity and leaves it due again on the
		// next launch.
		play.tap(play.game.menuScreen.rateDialog, "cancelButton");
		assertFalse(play.game.menuScreen.rateDialog.isShowing());
		assertNull(shadowOf(play.activity).getNextStartedActivity());
		play = relaunch(play);
		assertTrue(play.game.menuScreen.rateDialog.isShowing());
		// Ok opens the store link with ACTION_VIEW, and later launches no longer show the dialog.
		play.tap(play.game.menuScreen.rateDialog, "okButton");
		Intent store = shadowOf(play.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(Game.strings.get("store_link"), store.getDataString());
		play = relaunch(play);
		assertFalse(play.game.menuScreen.rateDialog.isShowing());
	}

	@Test
	public void backClosesTheOpenBarFirstThenLeaves() {
		Play play = Play.start();
		SettingsPanel panel = play.game.menuScreen.settingsPanel;
		play.tap(panel, "settingsButton");
		assertTrue(panel.isOpen());
		// Back closes an open settings bar without finishing the activity; a back with the bar
		// already closed finishes it.
		play.back();
		assertFalse(panel.isOpen());
		assertFalse(play.activity.isFinishing());
		play.back();
		assertTrue(play.activity.isFinishing());
	}

	@Test
	public void theTickerScrollsInFromTheRightAndRestarts() {
		Play play = Play.start();
		Ticker ticker = (Ticker) Play.field(play.game.menuScreen, "ticker");
		// The ticker starts at the short side, just off the right edge. It must pass below 0 and
		// then jump back past half the width, which shows that it restarts.
		assertEquals(Theme.shortSide, ticker.scrollX, 1f);
		assertTrue(play.until(() -> ticker.scrollX < 0, 60000));
		assertTrue(play.until(() -> ticker.scrollX > Theme.shortSide / 2, 60000));
	}

	@Test
	public void aTapOnThePromoOpensItsStoreLink() {
		Play play = Play.start();
		PromoBanner banner = play.game.menuScreen.promoBanner;
		// Two frames run before the tap; the expected link is column 2 of the promo row the banner
		// has selected.
		play.frames(2);
		play.tap(banner);
		Intent intent = shadowOf(play.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(banner.promos[banner.selectedIndex][2], intent.getDataString());
	}

	@Test
	public void theSettingsButtonOpensTheBarAndTheBackgroundClosesIt() {
		Play play = Play.start();
		SettingsPanel panel = play.game.menuScreen.settingsPanel;
		play.tap(panel, "settingsButton");
		assertTrue(panel.isOpen());
		// The settings button toggles the bar. A tap on the background at mid-width, a third of
		// the long side up, also closes it.
		play.tap(panel, "settingsButton");
		assertFalse(panel.isOpen());
		play.tap(panel, "settingsButton");
		play.tap(Theme.shortSide / 2f, Theme.longSide / 3f);
		assertFalse(panel.isOpen());
	}

	@Test
	public void theMusicButtonFadesTheMusicOutAndBackIn() {
		Play play = Play.start();
		SettingsPanel panel = play.game.menuScreen.settingsPanel;
		// Waits for the fade-in to pass 0.4 so that the fade-out below starts from an audible
		// volume.
		play.until(() -> music().getVolume() > 0.4f, 5000);
		play.tap(panel, "settingsButton");
		play.tap(panel, "musicButton");
		// Turning music off saves at once (a new Settings reads false), then the track fades to 0
		// and stops. Turning it back on starts playback immediately and fades back above 0.4.
		assertFalse(play.game.settings.musicEnabled);
		assertFalse(new Settings().musicEnabled);
		assertTrue(play.until(() -> !music().isPlaying(), 2000));
		assertEquals(0f, music().getVolume(), 0.001f);
		play.tap(panel, "musicButton");
		assertTrue(play.game.settings.musicEnabled);
		assertTrue(music().isPlaying());
		assertTrue(play.until(() -> music().getVolume() > 0.4f, 5000));
	}

	@Test
	public void theSoundButtonMutesTheEffects() {
		Play play = Play.start();
		SettingsPanel panel = play.game.menuScreen.settingsPanel;
		play.tap(panel, "settingsButton");
		play.tap(panel, "sfxButton");
		assertFalse(play.game.settings.sfxEnabled);
		// Turning effects off saves the flag, pauses timedAssets and sets the button's r flag.
		assertTrue(play.game.timedAssets.paused);
		assertTrue(((com.jaltafen.amgoc.crypto.ToggleButton) Play.field(panel, "sfxButton")).r);
		assertFalse(new Settings().sfxEnabled);
		// Turning effects back on resumes timedAssets and plays exactly one click, so the click is
		// heard after unmuting.
		int clicks = play.game.timedAssets.clickSound.playCount;
		play.tap(panel, "sfxButton");
		assertTrue(play.game.settings.sfxEnabled);
		assertFalse(play.game.timedAssets.paused);
		assertEquals(clicks + 1, play.game.timedAssets.clickSound.playCount);
	}

	@Test
	public void theTutorialAndExitButtonsLeaveTheirScreens() {
		Play play = Play.start();
		play.tap(play.game.menuScreen.settingsPanel, "settingsButton");
		// The tutorial button on the menu's bar opens secondaryScreen; setScreen then returns
		// straight to the menu.
		play.tap(play.game.menuScreen.settingsPanel, "tutorialButton");
		assertSame(play.game.secondaryScreen, play.game.screen);
		play.game.setScreen(play.game.menuScreen);
		play.tap(play.game.menuScreen.playerButtons[1]);
		// The setup screen keeps its settings bar in the field named board. Its exit leads back to
		// the menu, and its tutorial button also opens secondaryScreen.
		SettingsPanel setupBar = play.game.setupScreen.board;
		play.tap(setupBar, "settingsButton");
		play.tap(setupBar, "exitButton");
		assertSame(play.game.menuScreen, play.game.screen);
		play.tap(play.game.menuScreen.playerButtons[1]);
		play.tap(setupBar, "settingsButton");
		play.tap(setupBar, "tutorialButton");
		assertSame(play.game.secondaryScreen, play.game.screen);
	}

	@Test
	public void theRestoreButtonConsumesTheOwnedPurchases() {
		// The store is registered before Play.start. After the game starts, the owned item is
		// granted and the exit button on the menu's bar is tapped; the item must then stop being
		// owned within the wait.
		StandInStore store = Play.registerStore();
		Play play = Play.start();
		store.grantOwned("100_booster");
		play.tap(play.game.menuScreen.settingsPanel, "settingsButton");
		play.tap(play.game.menuScreen.settingsPanel, "exitButton");
		assertTrue(play.until(() -> !store.owns("100_booster"), 5000));
	}
}
