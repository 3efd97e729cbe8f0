package com.jaltafen.amgoc.services;

/** Posts and cancels the reminder notification. */
public interface NotificationService {
	/**
	 * Game posts the reminder on pause and cancels it on resume.
	 */
	void showNotification(String title, String text);

	void cancelNotifications();
}
