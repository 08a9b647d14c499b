/*
 * Three reader margin presets, each storing its width in dp.
 */
package com.yandex.browser.books.reader;

public enum ReaderMargins {
    SMALL(24),
    MEDIUM(36),
    LARGE(48);

    public final int dp;

    ReaderMargins(int dp) {
        this.dp = dp;
    }
}
