package com.galraro.url.internal;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Percent-encoding of URL parts in UTF-8. Letters, digits and "_-!.~'()*" stay as they are, and
 * so do the characters in the allowed set passed in.
 */
public final class UrlEncoder {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private UrlEncoder() {
    }

    public static String encode(String value, String allow) {
        if (value == null) return null;
        StringBuilder out = null;
        int length = value.length();
        int i = 0;
        while (i < length) {
            char c = value.charAt(i);
            if (isAllowed(c, allow)) {
                if (out != null) out.append(c);
                i++;
                continue;
            }
            if (out == null) {
                out = new StringBuilder(length + 16);
                out.append(value, 0, i);
            }
            int end = i + 1;
            while (end < length && !isAllowed(value.charAt(end), allow)) end++;
            for (byte b : value.substring(i, end).getBytes(StandardCharsets.UTF_8)) {
                out.append('%').append(HEX[(b >> 4) & 0xF]).append(HEX[b & 0xF]);
            }
            i = end;
        }
        return out == null ? value : out.toString();
    }

    /** Decodes %XX sequences as UTF-8; a malformed sequence is kept as it is. */
    public static String decode(String value) {
        if (value == null || value.indexOf('%') < 0) return value;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(value.length());
        StringBuilder out = new StringBuilder(value.length());
        int i = 0;
        while (i < value.length()) {
            char c = value.charAt(i);
            if (c == '%' && i + 2 < value.length()
                    && Character.digit(value.charAt(i + 1), 16) >= 0 && Character.digit(value.charAt(i + 2), 16) >= 0) {
                bytes.write((Character.digit(value.charAt(i + 1), 16) << 4) | Character.digit(value.charAt(i + 2), 16));
                i += 3;
                continue;
            }
            if (bytes.size() > 0) {
                out.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                bytes.reset();
            }
            out.append(c);
            i++;
        }
        if (bytes.size() > 0) {
            out.append(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        }
        return out.toString();
    }

    private static boolean isAllowed(char c, String allow) {
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')
                || "_-!.~'()*".indexOf(c) >= 0 || (allow != null && allow.indexOf(c) >= 0);
    }
}
