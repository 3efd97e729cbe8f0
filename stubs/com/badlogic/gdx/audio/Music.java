// Stand-in for libGDX's Music: keeps its playing, volume and looping state; plays no sound.
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

public class Music {
    private boolean playing, looping;
    private float volume = 1;

    /** A missing file throws. */
    public Music(FileHandle file) {
        if (!file.exists()) throw new RuntimeException("File not found: " + file.path());
    }

    public void play() {
        playing = true;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public float getVolume() {
        return volume;
    }
}
