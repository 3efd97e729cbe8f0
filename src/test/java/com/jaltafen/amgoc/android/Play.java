package com.jaltafen.amgoc.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.e.a.Actor;
import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.android.billing.StandInStore;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives the game as a player would: starts AndroidLauncher, runs frames, taps and presses back. */
public final class Play {
	public final ActivityController<AndroidLauncher> controller;
	public final AndroidLauncher activity;
	public final Game game;

	private Play(ActivityController<AndroidLauncher> controller) {
		this.controller = controller;
		this.activity = controller.get();
		this.game = activity.game;
	}

	/** Starts the game from AndroidLauncher and runs a few frames. */
	public static Play launch() {
		// setup() takes the activity through create, start and resume before the first frames.
		Play play = new Play(Robolectric.buildActivity(AndroidLauncher.class).setup());
		play.frames(3);
		return play;
	}

	/** Starts the game and closes the dialog the menu opens on the first start. */
	public static Play start() {
		// On a start with no dialog open, this back press would leave the app instead.
		return launch().back();
	}

	/** Runs the main looper for the given number of 16 ms frames. */
	public Play frames(int count) {
		// Advances the looper's clock by 16 ms per frame, so 60 frames take 960 ms of looper time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L * count));
		return this;
	}

	/** Runs frames until the condition holds, at most for the given milliseconds. */
	public boolean until(java.util.function.BooleanSupplier condition, long millis) {
		// Wall-clock bound, because frames() moves only the looper's clock; the yield gives the
		// game's background threads time to run.
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) return false;
			frames(1);
			Thread.yield();
		}
		return true;
	}

	private View content() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Taps the point at stage coordinates (y up), then runs a frame. */
	public Play tap(float x, float y) {
		// Stage y grows upwards and touch y grows downwards: on a 1280-tall screen, y 100 becomes
		// 1180.
		float screenY = Gdx.graphics.getHeight() - y;
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, screenY, 0);
		// The up follows 50 ms after the down at the same point, so the pair is one tap.
		MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, screenY, 0);
		content().dispatchTouchEvent(down);
		content().dispatchTouchEvent(up);
		down.recycle();
		up.recycle();
		return frames(1);
	}

	/** Taps the middle of the actor. */
	public Play tap(Actor actor) {
		return tap(actor.getX() + actor.getWidth() / 2, actor.getY() + actor.getHeight() / 2);
	}

	/** Taps the actor held in the owner's field of that name. */
	public Play tap(Object owner, String field) {
		return tap((Actor) field(owner, field));
	}

	/** Reads a field of the object, private ones too. */
	public static Object field(Object owner, String name) {
		// Walks up the superclasses, so inherited private fields are found too; the subclass's
		// field wins.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				java.lang.reflect.Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	/** Registers the stand-in store for the billing bind intent, before the game starts. */
	public static StandInStore registerStore() {
		StandInStore store = new StandInStore();
		Application application = RuntimeEnvironment.getApplication();
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		intent.setPackage("com.android.vending");
		ResolveInfo info = new ResolveInfo();
		info.serviceInfo = new ServiceInfo();
		info.serviceInfo.packageName = "com.android.vending";
		info.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
		shadowOf(application.getPackageManager()).addResolveInfoForIntent(intent, info);
		shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent,
				new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name), store);
		return store;
	}

	/** Presses the back key, then runs a frame. */
	public Play back() {
		// Both down and up are sent, as a real press does.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return frames(1);
	}
}
