/*
 * Returns its argument as a String only when it is a String of at least one character, otherwise
 * null.
 */
package com.yandex.browser.autocomplete.source.browser.converter;

public abstract class SearchappAliceSuggestHelper {
    public static String asNonEmptyString(Object obj) {
        String result = null;
        String candidate = obj instanceof String ? (String) obj : null;
        if (candidate != null && candidate.length() > 0) {
            result = candidate;
        }
        return result;
    }
}
