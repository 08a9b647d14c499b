/*
 * Null-tolerant string helpers built on patterns compiled once in the static block: emptiness
 * tests, trimming that also strips byte-order marks and non-breaking spaces, and collapsing of
 * spaces and tabs.
 */
package ru.yandex.mt.android.utils;

import java.util.regex.Pattern;

public abstract class StringUtils {
    public static final Pattern PATTERN_NORMALIZE;
    public static final Pattern PATTERN_TRIM;
    public static final Pattern WHITESPACE_PATTERN;

    static {
        // The anchored alternatives remove only the leading run and the trailing run; the explicit
        // U+FEFF and U+00A0 entries catch characters that \s does not match.
        Pattern trimPattern = Pattern.compile("^[\\s\\uFEFF\\xA0]+|[\\s\\uFEFF\\xA0]+$");
        PATTERN_TRIM = trimPattern;
        PATTERN_NORMALIZE = Pattern.compile("[^\\S\\r\\n]+");
        WHITESPACE_PATTERN = Pattern.compile("\\s+");
        Pattern.compile("[^\\x20-\\x7F]");
    }

    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Stricter than isEmpty: a blank value such as "  " counts as empty because it is trimmed
     * first.
     */
    public static boolean isNullOrEmpty(CharSequence charSequence) {
        return charSequence == null || String.valueOf(charSequence).trim().length() == 0;
    }

    /**
     * Null and "" come back as given; otherwise "  a \t b " is trimmed to "a \t b" and its inner
     * run becomes one space, giving "a b".
     */
    public static String normalizeText(String text) {
        if (isEmpty(text)) {
            return text;
        }
        String trimmed = !isEmpty(text) ? PATTERN_TRIM.matcher(text).replaceAll("") : text;
        // Collapse horizontal whitespace runs, keeping line breaks
        return PATTERN_NORMALIZE.matcher(trimmed).replaceAll(" ");
    }

    /**
     * Blank input comes back untouched; otherwise the first char is upper-cased in the default
     * locale, so "hello" becomes "Hello".
     */
    public static String upCaseFirstLetter(String text) {
        return !isNullOrEmpty(text) ? text.substring(0, 1).toUpperCase() + text.substring(1) : text;
    }
}
