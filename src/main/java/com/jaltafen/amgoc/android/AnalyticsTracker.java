/*
 * Sends game analytics events through a Google Analytics Tracker. The googleAnalytics and tracker
 * fields are filled in only by AndroidLauncher.onCreate, so events depend on that setup having
 * worked.
 */
package com.jaltafen.amgoc.android;

import android.app.Activity;

import com.jaltafen.amgoc.services.AnalyticsBase;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.o;

public final class AnalyticsTracker extends AnalyticsBase {

    Activity activity;
    GoogleAnalytics googleAnalytics;
    Tracker tracker;

    public AnalyticsTracker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Any exception, including a null tracker after a failed setup, is printed and swallowed, so
     * analytics never stops the game.
     */
    @Override
    protected final void sendEvent(String category, String action, String label, Long value) {
        // screen name
        try {
            // Because the category is stored with set, it stays on the tracker and also goes out
            // with later hits from it.
            this.tracker.set("&cd", category);

            o eventBuilder = new o();
            eventBuilder.a("&ec", action);
            eventBuilder.a("&ea", label);

            // A null value leaves the "&ev" field off the event.
            if (value != null)
                eventBuilder.a("&ev", Long.toString(value));
            tracker.send(eventBuilder.a());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
