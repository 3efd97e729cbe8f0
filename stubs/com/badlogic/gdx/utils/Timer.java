// Stand-in for libGDX's Timer: tasks run on the main looper.
package com.badlogic.gdx.utils;

import android.os.Handler;
import android.os.Looper;

public final class Timer {
    private Timer() {
    }

    /** Runs the task once after the delay. */
    public static Task schedule(Task task, float delaySeconds) {
        // Runs on the Android main thread here, not on the libGDX render thread.
        new Handler(Looper.getMainLooper()).postDelayed(task, (long) (delaySeconds * 1000));
        return task;
    }

    public abstract static class Task implements Runnable {
        @Override
        public abstract void run();
    }
}
