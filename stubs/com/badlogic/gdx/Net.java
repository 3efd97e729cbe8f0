// Stand-in for libGDX's Net (Gdx.net): opens links with the activity.
package com.badlogic.gdx;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class Net {
    private final Activity activity;

    public Net(Activity activity) {
        this.activity = activity;
    }

    /** An ACTION_VIEW intent for the uri; false when nothing can open it. */
    public boolean openURI(String uri) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
