/*
 * Holds only an int text resource; it is the HighlightableTextRes variant with no highlighted
 * string.
 */
package com.yandex.browser.profile.login.impl.internal.utils;

public final class NonHighlightedTextRes implements HighlightableTextRes {
    public final int textRes;

    public NonHighlightedTextRes(int textRes) {
        this.textRes = textRes;
    }
}
