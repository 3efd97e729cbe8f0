// Stand-in for libGDX's AssetManager (obfuscated name f): queues textures, atlases, music and
// sounds, and loads the queue synchronously from the app's files on update.
package com.badlogic.gdx.a;

import com.badlogic.gdx.a.a.y;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.t;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class f {
    private final Map<String, Class<?>> queue = new LinkedHashMap<>();
    private final Map<String, Object> loaded = new HashMap<>();

    /** load */
    public <T> void b(String path, Class<T> type) {
        if (!loaded.containsKey(path)) queue.put(path, type);
    }

    /** load with texture parameters (the filters change nothing here) */
    public <T> void a(String path, Class<T> type, y parameters) {
        b(path, type);
    }

    /** update: loads everything queued; a missing file throws. */
    public boolean a() {
        for (Map.Entry<String, Class<?>> entry : queue.entrySet()) {
            loaded.put(entry.getKey(), load(com.badlogic.gdx.Gdx.files.internal(entry.getKey()), entry.getValue()));
        }
        queue.clear();
        return true;
    }

    /** get; throws unless loaded */
    public <T> T a(String path, Class<T> type) {
        Object asset = loaded.get(path);
        if (asset == null) throw new RuntimeException("Asset not loaded: " + path);
        return type.cast(asset);
    }

    /** isLoaded */
    public boolean c(String path) {
        return loaded.containsKey(path);
    }

    /** unload */
    public void b(String path) {
        queue.remove(path);
        if (loaded.remove(path) instanceof Music music) music.stop();
    }

    /** clear */
    public void c() {
        queue.clear();
        for (Object asset : loaded.values()) {
            if (asset instanceof Music music) music.stop();
        }
        loaded.clear();
    }

    private static Object load(FileHandle file, Class<?> type) {
        if (type == t.class) return new t(file);
        if (type == ab.class) return new ab(file);
        if (type == Music.class) return new Music(file);
        if (type == Sound.class) return new Sound(file);
        throw new RuntimeException("No loader for " + type.getName());
    }
}
