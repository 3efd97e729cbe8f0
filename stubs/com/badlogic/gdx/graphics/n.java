// Stand-in for libGDX's Pixmap (obfuscated name n): knows its size (from the PNG header for a
// file) and format; no pixels are decoded or drawn.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class n {
    private static p blending;

    /** the native pixmap: its size */
    public final Gdx2DPixmap a;
    private final q format;

    public n(FileHandle file) {
        int[] size = pngSize(file);
        a = new Gdx2DPixmap(size[0], size[1]);
        // Always RGBA8888 here; libGDX takes the format from the decoded image.
        format = q.RGBA8888;
    }

    public n(int width, int height, q format) {
        a = new Gdx2DPixmap(width, height);
        this.format = format;
    }

    /** setBlending */
    public static void b(p blending) {
        n.blending = blending;
    }

    /** drawPixmap(src, srcX, srcY, srcWidth, srcHeight, dstX, dstY, dstWidth, dstHeight): no pixels here. */
    public void a(n src, int srcX, int srcY, int srcWidth, int srcHeight, int dstX, int dstY,
            int dstWidth, int dstHeight) {
    }

    /** getFormat */
    public q e() {
        return format;
    }

    /** dispose */
    public void b() {
    }

    /** Width and height from a PNG file's IHDR chunk. */
    static int[] pngSize(FileHandle file) {
        try (InputStream in = file.read()) {
            DataInputStream data = new DataInputStream(in);
            byte[] head = new byte[16];
            data.readFully(head);
            // Only PNG is accepted here; libGDX also decodes JPEG and BMP files.
            if (head[1] != 'P' || head[2] != 'N' || head[3] != 'G' || head[12] != 'I' || head[13] != 'H') {
                throw new RuntimeException("Not a PNG file: " + file.path());
            }
            return new int[] {data.readInt(), data.readInt()};
        } catch (IOException e) {
            throw new RuntimeException("Error reading file: " + file.path(), e);
        }
    }

    public static final class Gdx2DPixmap {
        /** width, height */
        public final int b, c;

        Gdx2DPixmap(int width, int height) {
            b = width;
            c = height;
        }
    }
}
