/*
 * Marker type; DeferredInitializer casts it to DaggerDeferredActivityStartDispatcher, so other
 * implementations fail there.
 */
package com.yandex.browser.deferredstart;

public interface DeferredActivityStartDispatcher {
}
