/*
 * Pairs a dialog menu entry's title with its URL, both stored unchanged.
 */
package com.yandex.alice.model;

public final class AliceDialogMenuItem {
    public final String mTitle;
    public final String mUrl;

    public AliceDialogMenuItem(final String title, final String url) {
        mTitle = title;
        mUrl = url;
    }
}
