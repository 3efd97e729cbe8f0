/*
 * Receives a board cell index for each move made or undone.
 */
package com.jaltafen.amgoc.dialog;

public interface BoardListener {
    public void onMove(int move);
    public void onUndo(int move);
}
