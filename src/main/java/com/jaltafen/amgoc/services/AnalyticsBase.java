package com.jaltafen.amgoc.services;

/** Reports the game's events to an analytics service. */
public abstract class AnalyticsBase {
	protected abstract void sendEvent(String category, String action, String label, Long value);

	/** Reports an event of the given screen, e.g. a match started or won. */
	public final void trackEvent(String screen, String action, String label, Long value) {
		// Final, so every event reaches sendEvent with its arguments unchanged.
		sendEvent(screen, action, label, value);
	}
}
