package com.yandex.browser.protect;

/**
 * The items' refresh listener: an item reads its adapter back from histograms to redraw itself.
 * Moved out of PushTokenHistograms (kind 12).
 */
public final class PageInfoAdapter$ItemRefreshListener {
    public final Object histograms;

    public PageInfoAdapter$ItemRefreshListener(Object histograms) {
        this.histograms = histograms;
    }
}
