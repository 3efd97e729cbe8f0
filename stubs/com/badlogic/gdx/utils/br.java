// Stand-in for libGDX's Timer (obfuscated name br): tasks run on the main looper.
package com.badlogic.gdx.utils;

import android.os.Handler;
import android.os.Looper;

public final class br {
    private br() {
    }

    /** schedule: runs the task once after the delay. */
    public static bs a(bs task, float delaySeconds) {
        new Handler(Looper.getMainLooper()).postDelayed(task, (long) (delaySeconds * 1000));
        return task;
    }
}
