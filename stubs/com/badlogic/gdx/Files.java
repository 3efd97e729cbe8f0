// Stand-in for libGDX's Files (Gdx.files): handles on the app's assets.
package com.badlogic.gdx;

import android.content.res.AssetManager;
import com.badlogic.gdx.files.FileHandle;

public class Files {
    private final AssetManager assets;

    public Files(AssetManager assets) {
        this.assets = assets;
    }

    /** The asset at that path. */
    public FileHandle internal(String path) {
        return new FileHandle(assets, path);
    }
}
