// Stand-in for libGDX's Texture: knows its size; nothing is uploaded.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

public class Texture {
    private final int width, height;

    /** A PNG file; its size is read from the header. */
    public Texture(FileHandle file) {
        int[] size = n.pngSize(file);
        width = size[0];
        height = size[1];
    }

    /** Texture(TextureData) */
    public Texture(com.badlogic.gdx.graphics.glutils.n data) {
        width = data.pixmap.a.b;
        height = data.pixmap.a.c;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public enum TextureFilter {
        /**
         * Only Linear; libGDX also has Nearest and the MipMap filters.
         */
        Linear
    }
}
