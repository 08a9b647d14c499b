/*
 * Marker type; DeferredInitializer casts it to
 * DaggerDeferredActivityStartWithoutDestroyDispatcher, so other implementations fail there.
 */
package com.yandex.browser.deferredstart;

public interface DeferredActivityStartWithoutDestroyDispatcher {
}
