package com.yandex.passport.internal.util;

/** Helpers for tokens that must not be written out whole. */
public final class TokenUtil {
    private static final int VISIBLE_CHARS = 4;

    private TokenUtil() {
    }

    /** The token with all but its last four characters masked, for logs and reports; null stays null. */
    public static String maskToken(String token) {
        if (token == null) {
            return null;
        }
        int masked = Math.max(0, token.length() - VISIBLE_CHARS);
        StringBuilder builder = new StringBuilder(token.length());
        for (int i = 0; i < masked; i++) {
            builder.append('*');
        }
        return builder.append(token, masked, token.length()).toString();
    }
}
