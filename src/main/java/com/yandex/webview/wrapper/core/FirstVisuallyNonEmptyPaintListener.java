package com.yandex.webview.wrapper.core;

/**
 * Listener that is called on the first visually non-empty paint.
 */
public interface FirstVisuallyNonEmptyPaintListener {

    /**
     * Called on first visually non-empty paint.
     */
    void onPainted();
}
