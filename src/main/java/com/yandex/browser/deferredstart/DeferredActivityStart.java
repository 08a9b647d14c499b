/*
 * Declares the single callback invoked for deferred browser start.
 */
package com.yandex.browser.deferredstart;

public interface DeferredActivityStart {
    void onDeferredBrowserStart();
}
