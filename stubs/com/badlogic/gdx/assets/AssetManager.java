// Stand-in for libGDX's AssetManager: queues textures, atlases, music and sounds, and loads
// the queue synchronously from the app's files on update.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ab;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssetManager {
    private final Map<String, Class<?>> queue = new LinkedHashMap<>();
    private final Map<String, Object> loaded = new HashMap<>();

    public <T> void load(String path, Class<T> type) {
        // A path already loaded is ignored, with no reference count as libGDX keeps.
        if (!loaded.containsKey(path)) queue.put(path, type);
    }

    /** The filters change nothing here. */
    public <T> void load(String path, Class<T> type, TextureParameter parameters) {
        load(path, type);
    }

    /** Loads everything queued; a missing file throws. */
    public boolean update() {
        for (Map.Entry<String, Class<?>> entry : queue.entrySet()) {
            loaded.put(entry.getKey(), load(com.badlogic.gdx.Gdx.files.internal(entry.getKey()), entry.getValue()));
        }
        queue.clear();
        // Always true after one call, unlike libGDX, whose update loads a step at a time and
        // returns false until the queue is done.
        return true;
    }

    /** Throws unless loaded. */
    public <T> T get(String path, Class<T> type) {
        Object asset = loaded.get(path);
        if (asset == null) throw new RuntimeException("Asset not loaded: " + path);
        return type.cast(asset);
    }

    public boolean isLoaded(String path) {
        return loaded.containsKey(path);
    }

    /**
     * The asset is dropped at once, with no reference counting and no dispose as libGDX does;
     * music is only stopped.
     */
    public void unload(String path) {
        queue.remove(path);
        if (loaded.remove(path) instanceof Music music) music.stop();
    }

    public void clear() {
        queue.clear();
        for (Object asset : loaded.values()) {
            if (asset instanceof Music music) music.stop();
        }
        loaded.clear();
    }

    private static Object load(FileHandle file, Class<?> type) {
        if (type == Texture.class) return new Texture(file);
        if (type == ab.class) return new ab(file);
        if (type == Music.class) return new Music(file);
        if (type == Sound.class) return new Sound(file);
        throw new RuntimeException("No loader for " + type.getName());
    }
}
