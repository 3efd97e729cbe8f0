// Stand-in for libGDX's GlyphLayout (obfuscated name f): the size of a text in a font. Each char
// advances half a line height; with a target width, lines wrap at spaces.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;

public class f {
    /** runs: one per layout, in the text colour */
    public final Array<GlyphRun> a = new Array<>();
    /** width */
    public float b_3;
    /** height */
    public float c_3;

    public f() {
    }

    public f(b font, String text) {
        a(font, text);
    }

    public f(b font, String text, Color color, float targetWidth) {
        layout(font, text, color, targetWidth, true);
    }

    /** setText */
    public void a(b font, String text) {
        layout(font, text, null, 0, false);
    }

    /** setText(font, text, color, targetWidth, halign, wrap) */
    public void a(b font, String text, Color color, float targetWidth, int halign) {
        // halign is ignored and wrap is always on; libGDX takes both as given.
        layout(font, text, color, targetWidth, true);
    }

    private void layout(b font, String text, Color color, float targetWidth, boolean wrap) {
        float advance = font.a.i * 0.5f;
        int lines = 0;
        int widest = 0;
        for (String paragraph : text.split("\n", -1)) {
            int length = 0;
            for (String word : paragraph.split(" ", -1)) {
                int next = length == 0 ? word.length() : length + 1 + word.length();
                if (wrap && length > 0 && next * advance > targetWidth) {
                    widest = Math.max(widest, length);
                    lines++;
                    length = word.length();
                } else {
                    length = next;
                }
            }
            widest = Math.max(widest, length);
            lines++;
        }
        b_3 = widest * advance;
        c_3 = lines * font.a.i;
        a.clear();
        GlyphRun run = new GlyphRun();
        run.f = new Color(color != null ? color : Color.WHITE);
        a.add(run);
    }

    public static final class GlyphRun {
        /** color */
        public Color f;
    }
}
