/*
 * Invoked by the clear-cache listener once the browsing-data removal for a ClearCacheRequest has
 * finished.
 */
package com.yandex.browser.cache;

public interface ClearCacheCallback {
    void onCacheCleared();
}
