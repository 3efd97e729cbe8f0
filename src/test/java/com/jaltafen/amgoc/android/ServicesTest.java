/*
 * Robolectric tests of the Android services around the game: encoded settings, the reminder
 * notification, the analytics tracker, games-services sign-in, and in-app billing against a
 * StandInStore registered for the billing bind intent. Each test starts the game through Play and
 * reads internal state by reflection with Play.field, mostly the product list kept in the settings
 * field "rankings". Billing answers come back asynchronously, so the tests run frames with
 * play.until until the expected state appears or a time limit passes. Because the tracker installs
 * its own default uncaught exception handler, the handler that was there before is put back after
 * each test.
 */
package com.jaltafen.amgoc.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.android.billing.BillingResult;
import com.jaltafen.amgoc.android.billing.Inventory;
import com.jaltafen.amgoc.android.billing.Purchase;
import com.jaltafen.amgoc.android.billing.SkuDetails;
import com.jaltafen.amgoc.android.billing.StandInStore;
import com.jaltafen.amgoc.android.games.GamesServicesHelper;
import com.jaltafen.amgoc.core.Settings;
import com.jaltafen.amgoc.crypto.XorCodec;
import com.jaltafen.amgoc.dialog.GameScreen;
import com.jaltafen.amgoc.services.ProductInfo;
import com.jaltafen.amgoc.services.PurchaseListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	/**
	 * JUnit makes a new instance for each test, so this holds the handler from before that test.
	 */
	private final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

	/** Records what a restore tells its listener. */
	static final class Purchases implements PurchaseListener {
		final List<String> calls = new ArrayList<String>();

		public void onPurchased(String sku) { calls.add(sku); }

		/**
		 * Records a failure as "failed" in the same list as the SKUs, so one list shows the order
		 * of outcomes.
		 */
		public void onPurchaseFailed(String message) { calls.add("failed"); }
	}

	@After
	public void restoreHandler() {
		Thread.setDefaultUncaughtExceptionHandler(handler);
	}

	@SuppressWarnings("unchecked")
	static List<String> skus(Play play) {
		List<String> skus = new ArrayList<String>();
		// "rankings" stays null until a product query has succeeded, as the no-store test checks.
		for (ProductInfo product : (List<ProductInfo>) Play.field(play.game.settings, "rankings")) skus.add(product.sku);
		return skus;
	}

	static boolean logged(String start, String end) {
		// Matches logs under the game's tag by start and end; an empty end matches any ending.
		return ShadowLog.getLogsForTag("AMGOC").stream().anyMatch(log -> log.msg.startsWith(start) && log.msg.endsWith(end));
	}

	static BillingManager billing() {
		return (BillingManager) Game.billing;
	}

	/** Starts the game with the store listing one booster and waits for the product query. */
	static Play startWith(StandInStore store) {
		// Added before start, so the first product query at launch already lists this booster.
		store.addProduct("25_booster", "25 Boosters (Exploding Cubes)", "$0.99", 990000);
		Play play = Play.start();
		// Waits up to 5 seconds for the products to reach the settings.
		assertTrue(play.until(() -> Play.field(play.game.settings, "rankings") != null, 5000));
		return play;
	}

	/** Restores purchases as the menu's restore button does and waits for the listener. */
	static List<String> restore(Play play) {
		Purchases purchases = new Purchases();
		// Calls billing the same way MenuScreen.onStart does for the restore button.
		Game.billing.consumePurchases(purchases);
		// Returns as soon as the listener has heard anything; later callbacks would still go to
		// the same list.
		assertTrue(play.until(() -> !purchases.calls.isEmpty(), 5000));
		return purchases.calls;
	}

	static String lastEvent(Tracker tracker) {
		// Joins the last hit's type, &cd, &ec, &ea and &ev fields; a two-player start gives "event
		// Match match started 2".
		Map<String, String> hit = tracker.sent.get(tracker.sent.size() - 1);
		return hit.get("&t") + " " + hit.get("&cd") + " " + hit.get("&ec") + " " + hit.get("&ea") + " " + hit.get("&ev");
	}

	@Test
	public void settingsAreStoredEncodedAndReadBackByANewLauncher() {
		Play play = Play.start();
		Settings settings = play.game.settings;
		// These fields are set directly and only checked after the launcher has been paused,
		// stopped and destroyed.
		settings.sfxEnabled = false;
		settings.musicEnabled = false;
		settings.difficultyMastered = 2;
		settings.gamesWon = 5;
		settings.setPlayerColor(3, 7);
		settings.setDifficulty(4);
		settings.setGroundSize(88);
		SharedPreferences stored = RuntimeEnvironment.getApplication().getSharedPreferences("AppSettings", 0);
		// The stored value equals XorCodec's encoding of "88".
		assertEquals(new XorCodec().encode("88"), stored.getString("playergroundsize", null));
		// No stored value is a plain true, false or number.
		for (Object value : stored.getAll().values()) assertFalse(value.toString().matches("true|false|\\d+"));
		play.controller.pause().stop().destroy();
		// A second launch reads the same preferences; each create adds one launch, so the count is
		// 2.
		Settings read = Play.launch().game.settings;
		assertFalse(read.sfxEnabled);
		assertFalse(read.musicEnabled);
		assertEquals(7, read.getPlayerColor(3));
		assertEquals(88, read.groundSize);
		// setDifficulty is read back as difficultyLastPlayed.
		assertEquals(4, read.difficultyLastPlayed);
		assertEquals(2, read.difficultyMastered);
		assertEquals(5, read.gamesWon);
		assertEquals(2, read.launchCount);
	}

	@Test
	public void pausePostsTheReminderAndResumeCancelsIt() {
		Play play = Play.start();
		NotificationManager manager = play.activity.getSystemService(NotificationManager.class);
		// Pausing posts exactly one notification with the title and text from the string table.
		play.controller.pause();
		assertEquals(1, shadowOf(manager).getAllNotifications().size());
		Notification reminder = shadowOf(manager).getAllNotifications().get(0);
		assertEquals(Game.strings.get("notification_title"), shadowOf(reminder).getContentTitle().toString());
		assertEquals(Game.strings.get("notification_text"), shadowOf(reminder).getContentText().toString());
		Bitmap icon = shadowOf(reminder.getLargeIcon().getBitmap()).getCreatedFromBitmap(); // the notification keeps a copy
		assertEquals(R.drawable.ic_launcher, shadowOf(icon).getCreatedFromResId());
		Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
		// Tapping the reminder opens AndroidLauncher.
		assertEquals(AndroidLauncher.class.getName(), tap.getComponent().getClassName());
		play.controller.resume();
		// Resuming removes the reminder again.
		assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
	}

	@Test
	public void theTrackerIsSetUpOnCreateAndFollowsStartAndStop() {
		List<Throwable> previous = new ArrayList<Throwable>();
		// Records errors, so the test can see that the tracker's reporter passes a crash on to the
		// handler installed before it.
		Thread.setDefaultUncaughtExceptionHandler((thread, error) -> previous.add(error));
		Play play = Play.start();
		Tracker tracker = play.activity.analytics.tracker;
		assertEquals("UA-00000000-0", tracker.params.get("&tid"));
		assertEquals("100.0", tracker.params.get("&sf"));
		assertEquals("1", tracker.params.get("&aip"));
		assertTrue(tracker.e instanceof ExceptionReporter);
		// The tracker's ExceptionReporter is installed as the default handler.
		assertSame(tracker.e, Thread.getDefaultUncaughtExceptionHandler());
		RuntimeException crash = new RuntimeException("crash");
		// A reported crash sends an "exception" hit and still reaches the earlier handler.
		tracker.e.uncaughtException(Thread.currentThread(), crash);
		assertEquals("exception", tracker.sent.get(tracker.sent.size() - 1).get("&t"));
		assertEquals(List.of(crash), previous);
		GoogleAnalytics analytics = play.activity.analytics.googleAnalytics;
		assertTrue(analytics.h.c().enabled);
		assertSame(play.activity, analytics.activity);
		// Pausing and stopping detaches the activity from analytics.
		play.controller.pause().stop();
		assertNull(analytics.activity);
	}

	@Test
	public void aMatchStartedAndWonReachTheTracker() {
		Play play = Play.start();
		Tracker tracker = play.activity.analytics.tracker;
		play.game.settings.setGroundSize(66);
		// Button index 1 opens setup for two players, and the play button starts the match.
		play.tap(((com.badlogic.gdx.e.a.Actor[]) Play.field(play.game.menuScreen, "playerButtons"))[1]);
		play.tap(play.game.setupScreen, "playButton");
		assertEquals("event Match match started 2", lastEvent(tracker));
		GameScreen board = play.game.state;
		// Every cell belongs to player 1 with one dot, except cell 1, which is player 2's. Cell 0,
		// the bottom-left corner, holds two dots. An explosion of cell 0 hands cell 1 to player 1,
		// so ownsAll ends the match in state 5.
		Arrays.fill(board.owners, 1);
		Arrays.fill(board.counts, 1);
		board.owners[1] = 2;
		board.counts[0] = 2;
		play.tap(board.getX() + board.cellSize / 2, board.getY() + board.cellSize / 2);
		// The limit is long because each explosion waits for its fade.
		assertTrue(play.until(() -> board.state == 5, 20000));
		assertEquals("event Match match won 1", lastEvent(tracker));
	}

	@Test
	public void gamesServicesFollowTheActivityAndFailedSignInsTurnAutoLoginOff() {
		Play play = Play.start();
		GamesServicesHelper helper = play.activity.gamesHelper;
		assertSame(helper, play.game.gamesHelper);
		assertSame(play.activity, helper.activity);
		assertTrue(helper.started);
		// Unlocking while signed out neither signs in nor turns auto-login off.
		play.game.unlockAchievement("CgkIqtLY95kdEAIQCQ");
		assertFalse(helper.isSignedIn());
		assertTrue(play.game.settings.autoLoginGpgs);
		play.activity.onActivityResult(9001, Activity.RESULT_CANCELED, null);
		// A cancelled result for 9001 turns auto-login off, and a fresh Settings read from storage
		// shows it was saved.
		assertFalse(new Settings().autoLoginGpgs);
		// For 9003 and 9004, an OK result keeps auto-login on, and result code 10001 turns it off
		// and saves that.
		for (int request : new int[] { 9003, 9004 }) {
			play.game.settings.setAutoLogin(true);
			play.game.settings.save();
			play.activity.onActivityResult(request, Activity.RESULT_OK, null);
			assertTrue(play.game.settings.autoLoginGpgs);
			play.activity.onActivityResult(request, 10001, null);
			assertFalse(new Settings().autoLoginGpgs);
		}
		play.controller.pause().stop();
		// Stopping the activity stops the helper too.
		assertFalse(helper.started);
	}

	@Test
	public void withoutAStoreBillingSetupFailsWithCodeThreeAndTheGameGoesOn() {
		Play play = Play.start();
		// With no store registered, setup logs response 3; the menu keeps rendering and no product
		// list is set.
		assertTrue(logged("Problem setting up in-app billing", "(response 3)"));
		assertFalse(billing().billingHelper.setupDone);
		play.frames(10);
		assertSame(play.game.menuScreen, play.game.screen);
		assertNull(Play.field(play.game.settings, "rankings"));
		assertFalse(billing().base64Key.startsWith("MIIB"));
	}

	@Test
	public void theStoreListsProductsByPriceAndRestoreConsumesWhatIsOwned() {
		StandInStore store = Play.registerStore();
		// Added out of price order; the list comes back sorted by priceMicros: 0.99, 1.99, 4.99.
		store.addProduct("250_booster", "250 Boosters (Exploding Cubes)", "$4.99", 4990000);
		store.addProduct("100_booster", "100 Boosters", "$1.99", 1990000);
		Play play = startWith(store);
		assertEquals(List.of("25_booster", "100_booster", "250_booster"), skus(play));
		assertFalse(billing().isConsuming());
		store.grantOwned("100_booster");
		// A restore consumes the owned booster, so the store no longer owns it.
		assertEquals(List.of("100_booster"), restore(play));
		assertFalse(store.owns("100_booster"));
		store.grantOwned("25_booster");
		// When consuming fails, the listener hears "failed", the booster stays owned and the
		// consumption count returns to zero.
		store.failConsume = true;
		assertEquals(List.of("failed"), restore(play));
		assertTrue(store.owns("25_booster"));
		assertFalse(billing().isConsuming());
		Intent data = new Intent();
		// An activity result with this request code is handed to the billing helper together with
		// its data.
		play.activity.onActivityResult(1412031539, Activity.RESULT_OK, data);
		assertEquals(1412031539, billing().billingHelper.resultRequest);
		assertSame(data, billing().billingHelper.resultData);
	}

	@Test
	public void restoreConsumesTheLargestOwnedBoosterFirst() {
		StandInStore store = Play.registerStore();
		Play play = startWith(store);
		store.grantOwned("25_booster");
		// The store never listed 1000_booster, yet it is owned. Each restore consumes only one
		// booster, the largest owned first.
		store.grantOwned("1000_booster");
		store.grantOwned("250_booster");
		assertEquals(List.of("1000_booster"), restore(play));
		assertEquals(List.of("250_booster"), restore(play));
		assertEquals(List.of("25_booster"), restore(play));
	}

	@Test
	public void unknownSkusAreKeptAndProvided() {
		Play play = Play.start();
		Inventory inventory = new Inventory();
		inventory.skuMap.put("gold", new SkuDetails("gold", "Gold (Exploding Cubes)", "$9.99", "9990000"));
		inventory.skuMap.put("25_booster", new SkuDetails("25_booster", "25 Boosters", "$0.99", "990000"));
		// The hand-made inventory holds a SKU the game does not list, "gold", which is kept and
		// sorted by price after the 25 booster.
		new InventoryCallback(billing(), play.game.settings, null).onQueryInventoryFinished(new BillingResult(0, "OK"), inventory);
		assertEquals(List.of("25_booster", "gold"), skus(play));
		Purchases purchases = new Purchases();
		// The listener is driven directly, so a consumption is begun first, as a real consume
		// would begin one.
		billing().beginConsumption();
		new ConsumeListener(billing(), purchases).onConsumeFinished(new Purchase("gold", "t"), new BillingResult(0, "OK"));
		assertEquals(List.of("gold"), purchases.calls);
	}

	@Test
	public void aFailedQueryLeavesTheProductsAsTheyWere() {
		StandInStore store = Play.registerStore();
		Play play = startWith(store);
		Object products = Play.field(play.game.settings, "rankings");
		store.grantOwned("100_booster");
		// With the service disconnected, the inventory query fails. The product list stays the
		// same object, the listener hears nothing, and the owned booster stays owned.
		billing().billingHelper.serviceConnection.onServiceDisconnected(null);
		Purchases purchases = new Purchases();
		Game.billing.consumePurchases(purchases);
		assertTrue(play.until(() -> logged("Failed to query inventory", ""), 5000));
		assertSame(products, Play.field(play.game.settings, "rankings"));
		assertEquals(List.of("25_booster"), skus(play));
		assertTrue(purchases.calls.isEmpty());
		assertTrue(store.owns("100_booster"));
	}
}
