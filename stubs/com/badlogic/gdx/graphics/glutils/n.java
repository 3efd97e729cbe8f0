// Stand-in for libGDX's PixmapTextureData (obfuscated name n): the pixmap a Texture is made from.
package com.badlogic.gdx.graphics.glutils;

public class n {
    public final com.badlogic.gdx.graphics.n pixmap;
    public final com.badlogic.gdx.graphics.q format;

    public n(com.badlogic.gdx.graphics.n pixmap, com.badlogic.gdx.graphics.q format, boolean useMipMaps,
            boolean disposePixmap, boolean managed) {
        // useMipMaps, disposePixmap and managed are dropped; libGDX keeps them.
        this.pixmap = pixmap;
        this.format = format;
    }
}
