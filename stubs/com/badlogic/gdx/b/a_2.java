// Stand-in for libGDX's Music (obfuscated name a_2): keeps its playing, volume and looping state;
// plays no sound.
package com.badlogic.gdx.b;

import com.badlogic.gdx.files.FileHandle;

public class a_2 {
    private boolean playing, looping;
    private float volume = 1;

    /** A missing file throws. */
    public a_2(FileHandle file) {
        if (!file.exists()) throw new RuntimeException("File not found: " + file.path());
    }

    /** play */
    public void a() {
        playing = true;
    }

    /** stop */
    public void c() {
        playing = false;
    }

    /** isPlaying */
    public boolean d() {
        return playing;
    }

    /** setVolume */
    public void a(float volume) {
        this.volume = volume;
    }

    /** setLooping(true) */
    public void e() {
        looping = true;
    }

    public float getVolume() {
        return volume;
    }
}
