/*
 * Notified by RateOkListener after the RateDialog hides.
 */
package com.jaltafen.amgoc.dialog;

public interface RateDialogCallback {
	public void onRate();
}
