/*
 * Removal request tied to a ClearCacheRequest, so that finishing the removal also finishes that
 * cache request and advances the queue.
 */
package com.yandex.browser.cache;

import com.yandex.browser.browsingdata.BrowsingDataRemover;
import com.yandex.browser.utils.DataCleaner$RemoveTask$1;

public final class ClearCacheRequest$ChromiumCacheDataRemover extends BrowsingDataRemover {
    public final ClearCacheRequest request;

    public ClearCacheRequest$ChromiumCacheDataRemover(ClearCacheRequest clearCacheRequest) {
        this.request = clearCacheRequest;
    }

    @Override
    public final void startRemoving() {
        // Adds flag bit 256 to any flags already set, and registers a classId 1 listener before
        // queueing so dispatchBrowsingDataRemoved can finish the owning request.
        mRemoveFlags = 256 | mRemoveFlags;
        mListenersList.addObserver(new DataCleaner$RemoveTask$1(this, 1));
        super.startRemoving();
    }
}
