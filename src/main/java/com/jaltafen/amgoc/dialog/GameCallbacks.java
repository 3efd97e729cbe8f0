/*
 * Four no-argument, no-result hooks: start, pause, resume and dispose.
 */
package com.jaltafen.amgoc.dialog;

public interface GameCallbacks {
    void onStart();
    void onPause();
    void onResume();
    void onDispose();
}
