// Stand-in for libGDX's Base64Coder: standard Base64 on char arrays.
package com.badlogic.gdx.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class Base64Coder {
    private Base64Coder() {
    }

    public static char[] encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data).toCharArray();
    }

    /**
     * Accepts unpadded input, unlike libGDX, which throws.
     */
    public static byte[] decode(char[] data) {
        return Base64.getDecoder().decode(new String(data).getBytes(StandardCharsets.US_ASCII));
    }
}
