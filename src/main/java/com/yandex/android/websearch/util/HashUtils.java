/*
 * Turns a string into an upper-case hex MD5 digest of 32 characters, falling back to the hex form
 * of String.hashCode when MD5 is unavailable.
 */
package com.yandex.android.websearch.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class HashUtils {
    public static final char[] HEXES = "0123456789ABCDEF".toCharArray();
    public static final char[] HEXES_LOWER = "0123456789abcdef".toCharArray();

    public static String getHash(final String s) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            digest.update(s.getBytes());
            return bytesToHex(digest.digest());
        } catch (final NoSuchAlgorithmException ex) {
            // The fallback gives at most 8 lower-case hex digits and cannot be compared with MD5
            // output.
            return Integer.toHexString(s.hashCode());
        }
    }

    private static String bytesToHex(final byte[] bytes) {
        if (bytes != null) {
            final char[] hexChars = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xFF removes sign extension: byte -1 gives v 255, written as "FF".
                final int v = bytes[i] & 0xFF;
                hexChars[i * 2] = HEXES[v >>> 4];
                hexChars[i * 2 + 1] = HEXES[v & 0x0F];
            }
            return new String(hexChars);
        }
        return "";
    }
}
