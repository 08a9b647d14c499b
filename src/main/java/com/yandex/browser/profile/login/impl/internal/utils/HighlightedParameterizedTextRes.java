/*
 * Pairs an int text resource with a string to highlight; it is the HighlightableTextRes variant
 * that carries highlighted text.
 */
package com.yandex.browser.profile.login.impl.internal.utils;

public final class HighlightedParameterizedTextRes implements HighlightableTextRes {
    public final String highlightedText;
    public final int textRes;

    public HighlightedParameterizedTextRes(int textRes, String highlightedText) {
        this.textRes = textRes;
        this.highlightedText = highlightedText;
    }
}
