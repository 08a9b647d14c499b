package com.yandex.suggest.utils;

import androidx.annotation.Nullable;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNullOrEmpty(@Nullable final String str) {
        return str == null || str.isEmpty();
    }

    /** The string with its first letter in upper case; null and "" stay as they are. */
    @Nullable
    public static String capitalize(@Nullable final String str) {
        if (isNullOrEmpty(str)) {
            return str;
        }
        return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }
}
