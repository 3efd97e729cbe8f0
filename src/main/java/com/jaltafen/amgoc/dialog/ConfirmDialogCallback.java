/*
 * Outcomes of a ConfirmDialog; onConfirm receives the dialog that was confirmed.
 */
package com.jaltafen.amgoc.dialog;

public interface ConfirmDialogCallback {
	public void onConfirm(AbstractDialog parentDialog);
	public void onCancel();
}
