package core;

import java.nio.charset.StandardCharsets;

/**
 * The one place the code's hidden strings pass through. Each call site hands in two empty arrays; the
 * bytes are returned as they are, so every hidden value reads as an empty string.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        // key is not read; malformed UTF-8 becomes replacement characters, not an exception.
        return new String(data, StandardCharsets.UTF_8);
    }
}
