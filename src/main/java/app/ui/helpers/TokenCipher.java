package app.ui.helpers;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encoding of the login token as it is kept in the preferences: each byte is XORed with a fixed
 * key and the result written as Base64, so the stored value is not the token as sent.
 */
public final class TokenCipher {
    private static final byte[] KEY = "fluents".getBytes(StandardCharsets.UTF_8);

    private TokenCipher() {
    }

    /**
     * This changes the given array in place. Applying it twice restores the bytes, so encode and
     * decode share it.
     */
    private static byte[] mask(byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            // The key repeats every KEY.length bytes.
            bytes[i] ^= KEY[i % KEY.length];
        }
        return bytes;
    }

    public static String encode(String token) {
        // Null and empty tokens are both stored as "".
        if (token == null || token.isEmpty()) {
            return "";
        }
        return Base64.encodeToString(mask(token.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decode(String stored) {
        if (stored == null || stored.isEmpty()) {
            return "";
        }
        // NO_WRAP matches how encode wrote the value.
        return new String(mask(Base64.decode(stored, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
