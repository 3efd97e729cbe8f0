/*
 * Single-method callback that MessageListener runs after hiding a MessageDialog.
 */
package com.jaltafen.amgoc.dialog;

public interface CloseCallback {
	public void onDismiss();
}
