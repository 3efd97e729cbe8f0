// Stand-in for libGDX's Timer.Task (obfuscated name bs).
package com.badlogic.gdx.utils;

public abstract class bs implements Runnable {
    @Override
    public abstract void run();
}
