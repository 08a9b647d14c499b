/*
 * Starts background DNS prefetches for valid web URLs and records every requested URL in
 * mDnsPrefetchRequests, which PreconnectUrlManagerWrapper reads to decide whether to hold back a
 * preconnect. Each newly recorded URL runs as an async task on the parallel executor.
 */
package com.yandex.browser.preconnect;

import com.facebook.GraphRequestAsyncTask;
import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.tabs.ChromiumTabActionRunnable;

import java.util.HashSet;

import org.chromium.base.ObserverList;

public final class DnsPrefetcher {
    public final ExecutorsProvider mExecutorsProvider;
    public final HashSet mDnsPrefetchRequests = new HashSet();
    public final ObserverList mPrefetchListeners = new ObserverList();

    public DnsPrefetcher(ExecutorsProvider executorsProvider) {
        this.mExecutorsProvider = executorsProvider;
    }

    public final void prefetchDnsForUrlInBackground(String str) {
        if (UrlUtils.isValidWebUrl(str)) {
            // HashSet.add returns false for a URL that is already recorded, so a repeated call
            // with the same string starts no second task. Invalid URLs are never recorded.
            if (this.mDnsPrefetchRequests.add(str)) {
                GraphRequestAsyncTask graphRequestAsyncTask = new GraphRequestAsyncTask(4, str, new ChromiumTabActionRunnable(6, this, str));
                graphRequestAsyncTask.executeOnExecutor(YaExecutor.PARALLEL_EXECUTOR, new Void[0]);
                return;
            }
        }
    }
}
