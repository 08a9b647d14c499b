/*
 * Clears the Chromium cache as one step of the cache request queue. startProcessing pauses the
 * disk cache monitor, then starts a ChromiumCacheDataRemover carrying this request's time delta
 * and preserved domains. Its completion in BrowsingDataRemover notifies mClearCacheCallback,
 * resumes the monitor and starts the next queued cache request.
 */
package com.yandex.browser.cache;

import android.app.Application;

import com.yandex.alice.DialogSession;

public final class ClearCacheRequest extends CacheRequest {
    public final ClearCacheCallback mClearCacheCallback;
    public final DialogSession mDiskCacheMonitor;
    public final long mTimeDelta;
    public final String[] mPreserveDomains;

    public ClearCacheRequest(DialogSession monitor, ClearCacheCallback cacheCallback, long timeDelta, String[] preserveDomains) {
        this.mDiskCacheMonitor = monitor;
        this.mClearCacheCallback = cacheCallback;
        this.mTimeDelta = timeDelta;
        this.mPreserveDomains = preserveDomains;
    }

    @Override
    public final void startProcessing() {
        DialogSession cacheMonitor = this.mDiskCacheMonitor;
        ((Application)cacheMonitor.experimentConfig).unregisterActivityLifecycleCallbacks((DiskCacheActivityCallbacks)cacheMonitor.dialogIdProvider);
        cacheMonitor.silentMode = false;
        ClearCacheRequest$ChromiumCacheDataRemover remover = new ClearCacheRequest$ChromiumCacheDataRemover(this);
        remover.mTimeDelta = this.mTimeDelta;
        remover.mPreserveDomains = this.mPreserveDomains;
        remover.startRemoving();
    }
}
