package com.yandex.browser.ui;

/**
 * View which notifies a listener about its size changes.
 */
public interface SizeChangeListenable {

    /**
     * A later call replaces the earlier listener, and null clears it.
     */
    void setOnSizeChangedListener(final SizeChangeListenable$OnSizeChangedListener listener);
}
