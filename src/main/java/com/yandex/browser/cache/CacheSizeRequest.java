/*
 * Cache request that measures cache size. startProcessing builds a fresh counter linked back to
 * this request through a DataUsageStorage and passes it to a native counting call. The result
 * comes back in BrowsingDataCounter.dispatchCounter, which hands the bytes to the task inside
 * mCacheSizeCallback and advances the queue.
 */
package com.yandex.browser.cache;

import J.N;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.browser.browsingdata.BrowsingDataCounter;
import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.music.MusicLogger;

public final class CacheSizeRequest extends CacheRequest {
    public final MusicLogger mCacheSizeCallback;

    public CacheSizeRequest(MusicLogger cacheSizeCallback) {
        mCacheSizeCallback = cacheSizeCallback;
    }

    @Override
    public final void startProcessing() {
        BrowsingDataCounter browsingDataCounter = new CacheSizeRequest$CacheCounter(
                new DataUsageStorage(this));
        // The switch chooses one of three native calls by the ordinal of this fixed value; an
        // ordinal outside 0 to 2 starts nothing and leaves mInProgress true.
        int measureType = 1;
        // The flag stays true until dispatchCounter clears it.
        if (!browsingDataCounter.mInProgress) {
            browsingDataCounter.mInProgress = true;
            switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(measureType)) {
                case 0: {
                    N.MhrwNVxX(N.MWHnbrrT(browsingDataCounter), browsingDataCounter);
                    return;
                }
                case 1: {
                    N.M7waX84X(N.MWHnbrrT(browsingDataCounter), browsingDataCounter);
                    return;
                }
                case 2: {
                    N.MCx2BeB6(N.MWHnbrrT(browsingDataCounter), browsingDataCounter);
                    return;
                }
                default:
                    return;
            }
        }
    }
}
