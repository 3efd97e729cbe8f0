// Stand-in for libGDX's BitmapFont (obfuscated name b): a font of a given line height whose
// glyphs all advance half a line; drawing draws nothing.
package com.badlogic.gdx.graphics.g2d;

public class b {
    public final BitmapFontData a;

    public b(float lineHeight) {
        a = new BitmapFontData(lineHeight);
    }

    /** draw(batch, layout, x, y) */
    public void a(a_2 batch, f layout, float x, float y) {
    }

    /** draw(batch, text, x, y, targetWidth, halign, wrap) */
    public f a(a_2 batch, String text, float x, float y, float targetWidth, int halign) {
        f layout = new f();
        // Wraps always and ignores halign, unlike libGDX.
        layout.a(this, text, null, targetWidth, halign);
        return layout;
    }

    public static final class BitmapFontData {
        /** line height */
        public final float i;

        BitmapFontData(float lineHeight) {
            i = lineHeight;
        }
    }
}
