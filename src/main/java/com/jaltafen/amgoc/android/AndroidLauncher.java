/*
 * Hosts the game on Android. onCreate builds the platform, analytics, games-services and billing
 * objects and hands them to Game, then configures Google Analytics on the shared AnalyticsTracker.
 * Activity results are routed by request code to the billing helper or the games helper, and all
 * other codes go to the libGDX base class. onStart and onStop pass the lifecycle on to analytics
 * listeners and the games helper, each guarded so that a failure in one does not block the other.
 */
package com.jaltafen.amgoc.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.jaltafen.amgoc.Game;
import com.jaltafen.amgoc.android.games.GamesServicesHelper;
import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.internal.r;
import com.google.android.gms.analytics.m;

public class AndroidLauncher extends AndroidApplication {
    Game game;
    AndroidPlatform platform;
    GamesServicesHelper gamesHelper;
    AnalyticsTracker analytics;

    /**
     * Each handled request code returns early, so super.onActivityResult only sees codes that
     * neither helper claims.
     */
    @Override
    protected void onActivityResult(int request, int response, Intent data) {
        Gdx.app.log("", "onActivityResult: requestCode: " + request + " resultCode: " + response);

        // request codes of the billing helper and the games services helper
        if (request == 1412031539) {
            ((BillingManager)Game.billing).billingHelper.handleActivityResult(request, response, data);
            return;
        }
        if (request == 9001) {
            try {
                this.gamesHelper.onActivityResult(request, response);
                // A cancelled result turns auto-login off and calls save() so the setting is
                // persisted.
                if (response == Activity.RESULT_CANCELED) {
                    this.game.settings.setAutoLogin(false);
                    this.game.settings.save();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return;
        }
        if (request == 9004 || request == 9003) {
            try {
                // A 10001 result disconnects the games helper and turns auto-login off instead of
                // forwarding the result; any other result goes to the helper.
                if (response == 10001) {
                    this.gamesHelper.disconnect();
                    this.game.settings.setAutoLogin(false);
                    this.game.settings.save();
                }else
                    this.gamesHelper.onActivityResult(request, response);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return;
        }
        super.onActivityResult(request, response, data);
    }

    /**
     * The platform, analytics tracker and games helper are created before Game because Game takes
     * them in its constructor; gamesHelper.setup runs only after Game exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // FLAG_KEEP_SCREEN_ON stops the display from sleeping while this activity's window is
        // visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

        this.platform = new AndroidPlatform();
        this.analytics = new AnalyticsTracker(this);
        this.gamesHelper = new GamesServicesHelper();

        this.game = new Game(new BillingManager(this),
                this.platform,
                new AndroidNotifier(this),
                this.analytics, this.gamesHelper);

        this.gamesHelper.setup(this);

        a(this.game, config);

        // If analytics setup throws, the exception is printed and googleAnalytics or tracker may
        // stay null; the catch blocks in sendEvent, onStart and onStop absorb the resulting null
        // dereferences.
        try {
            AnalyticsTracker analyticsTracker = this.analytics;
            try {
                analyticsTracker.googleAnalytics = GoogleAnalytics.getInstance(analyticsTracker.activity);
                analyticsTracker.googleAnalytics.h.c().b();
                analyticsTracker.tracker = analyticsTracker.googleAnalytics.newTracker("UA-00000000-0");
                // A "&sf" sample rate of 100.0 asks for every hit to be sent rather than a sampled
                // fraction.
                analyticsTracker.tracker.set("&sf", Double.toString(100.0));
                analyticsTracker.tracker.set("&aip", r.a());
                Tracker tracker = analyticsTracker.tracker;
                // install the exception reporter only once
                synchronized (tracker) {
                    if (tracker.e == null) {
                        Context context = tracker.i.a;
                        // The handler that was the default until now is handed to the
                        // ExceptionReporter, which passes each crash on to it after reporting, so
                        // earlier crash handling keeps working.
                        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                        tracker.e = new ExceptionReporter(tracker, defaultHandler, context);
                        Thread.setDefaultUncaughtExceptionHandler(tracker.e);
                        tracker.b("Uncaught exceptions will be reported to Google Analytics");
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        // The following call pauses the rendering thread.
        // If your OpenGL application is memory intensive,
        // you should consider de-allocating objects that
        // consume significant memory here.
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The following call resumes a paused rendering thread.
        // If you de-allocated graphic objects for onPause()
        // this is a good place to re-allocate them.
        super.onResume();
    }

    /**
     * super.onStart runs first, then the analytics listeners receive the activity, then the games
     * helper starts; the inner try lets gamesHelper.onStart run even when googleAnalytics is null.
     */
    @Override
    protected void onStart() {
        super.onStart();
        try {
            AnalyticsTracker analyticsTracker = this.analytics;
            try {
                GoogleAnalytics googleAnalytics = analyticsTracker.googleAnalytics;
                Activity activity = analyticsTracker.activity;
                if (!googleAnalytics.d) {
                    for (m listener : googleAnalytics.c) {
                        listener.a(activity);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            gamesHelper.onStart(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Mirrors onStart in reverse: analytics listeners and the games helper stop before
     * super.onStop, and the inner try again keeps an analytics failure from skipping
     * gamesHelper.onStop.
     */
    @Override
    protected void onStop() {
        try {
            AnalyticsTracker analyticsTracker = this.analytics;
            try {
                GoogleAnalytics googleAnalytics = analyticsTracker.googleAnalytics;
                if (!googleAnalytics.d) {
                    for (m listener : googleAnalytics.c) {
                        listener.c_();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            gamesHelper.onStop();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onStop();
    }
}
