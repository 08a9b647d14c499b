/*
 * Turns a selection made only of punctuation, whitespace, control characters or object-replacement
 * characters into an empty string, and returns any other text unchanged.
 */
package com.yandex.browser.contextsearch;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class CommonSelectionSearchTextPreprocessor implements SelectionSearchTextPreprocessor {
    public static final Pattern PUNCTUATION_PATTERN = Pattern.compile("[\\p{Punct}\\p{Space}\\p{Cntrl}" + '\ufffc' + "]");

    @Override
    public String preprocess(String text) {
        // Deletes every matching character and tests what remains; "?! " becomes empty and gives
        // "", while " a." is returned whole, spaces included.
        return TextUtils.isEmpty(text) || TextUtils.isEmpty(PUNCTUATION_PATTERN.matcher(text).replaceAll("")) ? "" : text;
    }
}
