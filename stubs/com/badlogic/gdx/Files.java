// Stand-in for libGDX's Files (h.e): handles on the app's assets.
package com.badlogic.gdx;

import android.content.res.AssetManager;
import com.badlogic.gdx.files.FileHandle;

public class Files {
    private final AssetManager assets;

    public Files(AssetManager assets) {
        this.assets = assets;
    }

    /** internal: the asset at that path. */
    public FileHandle b(String path) {
        return new FileHandle(assets, path);
    }
}
