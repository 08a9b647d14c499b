package com.yandex.browser.tabgroups.history;

/**
 * Set on the history list by its fragment; when the list nears its end, the list's scroll listener
 * asks this fragment's data controller for older entries.
 */
public final class HistoryScrollToBottomListener {
    public final HistoryFragment delegate;

    public HistoryScrollToBottomListener(HistoryFragment delegate) {
        this.delegate = delegate;
    }
}
