// Stand-in for libGDX's Sound: counts its plays; plays no sound.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Sound {
    public int playCount;

    /** A missing file throws. */
    public Sound(FileHandle file) {
        if (!file.exists()) throw new RuntimeException("File not found: " + file.path());
    }

    /** Returns the new sound id. */
    public long play() {
        return ++playCount;
    }
}
