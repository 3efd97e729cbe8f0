// Stand-in for libGDX's AndroidApplication: an Activity (no title bar) whose content view takes
// the touches; it sets the Gdx statics, creates the game and drives its frames on the main looper.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.GL20;
import java.util.HashSet;
import java.util.Set;

public class AndroidApplication extends Activity {
    private static final long FRAME_MILLIS = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ApplicationListener listener;
    private Input input;
    private Graphics graphics;
    private boolean paused;
    /** The size last passed to resize. */
    private int width, height;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            graphics.frameStarted();
            if (graphics.getWidth() != width || graphics.getHeight() != height) {
                width = graphics.getWidth();
                height = graphics.getHeight();
                listener.resize(width, height);
            }
            listener.render();
            input.endFrame();
            // Frames run on the main thread, each posted about 16 ms after the last render ends,
            // where libGDX renders on its GL surface's own thread.
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    /** initialize: shows the game's view, sets the statics, creates the game and starts frames. */
    public void a(ApplicationListener listener, AndroidApplicationConfiguration config) {
        // The config is never read in this stub; libGDX uses it to set up the GL surface and
        // sensors.
        this.listener = listener;
        View view = new View(this) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                touch(event);
                return true;
            }
        };
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);

        Application app = new Application(this);
        input = new Input();
        graphics = new Graphics(view);
        Files files = new Files(getAssets());
        Net net = new Net(this);
        GL20 gl = new StateGL();
        Gdx.app = app;
        Gdx.input = input;
        Gdx.graphics = graphics;
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        Gdx.files = files;
        Gdx.net = net;

        listener.create();
        width = graphics.getWidth();
        height = graphics.getHeight();
        listener.resize(width, height);
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    /** Touches in the view's coordinates (y down), as pointer 0 and button 0. */
    private void touch(MotionEvent event) {
        InputProcessor processor = input.getInputProcessor();
        if (processor == null) return;
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Only the first pointer's down and up reach the processor, and moves, cancels and extra
        // pointers are dropped, where libGDX reports them as drags and touches of other pointers.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            processor.touchDown(x, y, 0, 0);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            processor.touchUp(x, y, 0, 0);
        }
    }

    /** BACK is left to the game: it reads Input.isKeyJustPressed(4) and exits itself. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && input != null) {
            input.keyPressed(keyCode);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (listener != null && !paused) {
            paused = true;
            handler.removeCallbacks(frame);
            listener.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener != null && paused) {
            paused = false;
            listener.resume();
            handler.postDelayed(frame, FRAME_MILLIS);
        }
    }

    @Override
    protected void onDestroy() {
        if (listener != null) {
            handler.removeCallbacks(frame);
            listener.dispose();
        }
        super.onDestroy();
    }

    /** GL20 that keeps its state and draws nothing. */
    private static final class StateGL implements GL20 {
        final float[] clearColor = new float[4];
        final Set<Integer> enabled = new HashSet<>();
        final int[] viewport = new int[4];
        int blendSrc, blendDst, framebuffer;

        @Override
        public void glClearColor(float red, float green, float blue, float alpha) {
            clearColor[0] = red;
            clearColor[1] = green;
            clearColor[2] = blue;
            clearColor[3] = alpha;
        }

        @Override
        public void glClear(int mask) {
        }

        @Override
        public void glEnable(int cap) {
            enabled.add(cap);
        }

        @Override
        public void glDisable(int cap) {
            enabled.remove(cap);
        }

        @Override
        public void glBlendFunc(int sfactor, int dfactor) {
            blendSrc = sfactor;
            blendDst = dfactor;
        }

        @Override
        public void glBindFramebuffer(int target, int handle) {
            framebuffer = handle;
        }

        @Override
        public void glViewport(int x, int y, int width, int height) {
            viewport[0] = x;
            viewport[1] = y;
            viewport[2] = width;
            viewport[3] = height;
        }
    }
}
