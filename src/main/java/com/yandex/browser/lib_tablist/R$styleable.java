/*
 * Holds integer arrays of attribute resource ids for two custom views, one array per view.
 */
package com.yandex.browser.lib_tablist;

public abstract class R$styleable {
    public static final int[] OverlappingView;
    public static final int[] ThumbnailImageView;

    static {
        OverlappingView = new int[] {
                2130968949, 2130969149,
                2130969165, 2130969526,
                2130969527
        };
        ThumbnailImageView = new int[] { 2130970729 };
    }
}
