/*
 * Builds the cache machinery for an application: a disk cache monitor around the app and an
 * ActivityHolder bound to this controller, plus a cache request queue. PRESERVE_DOMAINS is an
 * empty array.
 */
package com.yandex.browser.cache;

import android.app.Application;

import com.yandex.alice.DialogSession;
import com.yandex.browser.passman.ActivityHolder;

public final class CacheController {
    public static final String[] PRESERVE_DOMAINS = new String[0];
    public final DialogSession mDiskCacheMonitor;
    public final CacheRequestsQueue mRequestsQueue;

    public CacheController(Application app) {
        mDiskCacheMonitor = new DialogSession(app, new ActivityHolder(this, 1));
        mRequestsQueue = new CacheRequestsQueue(0);
    }
}
