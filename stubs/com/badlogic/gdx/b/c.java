// Stand-in for libGDX's Sound (obfuscated name c): counts its plays; plays no sound.
package com.badlogic.gdx.b;

import com.badlogic.gdx.files.FileHandle;

public class c {
    public int playCount;

    /** A missing file throws. */
    public c(FileHandle file) {
        if (!file.exists()) throw new RuntimeException("File not found: " + file.path());
    }

    /** play: returns the new sound id. */
    public long a() {
        return ++playCount;
    }
}
