/*
 * Base of queued cache operations; the queue sets mRequestCallback before startProcessing and the
 * request clears it when done.
 */
package com.yandex.browser.cache;

import com.yandex.browser.crashreports.Storage;

public abstract class CacheRequest {
    public Storage mRequestCallback;

    public abstract void startProcessing();
}
