/*
 * Declares the deferred browser start callback for the variant not tied to activity destruction.
 */
package com.yandex.browser.deferredstart;

public interface DeferredActivityStartWithoutDestroy {
    void onDeferredBrowserStart();
}
