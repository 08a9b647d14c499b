/*
 * Tracks per-request timing for up to six requests at once, keyed by UUID. trackStart must come
 * first: it stores a fresh holder in an LRU cache, and later track calls for that UUID record a
 * time holder for each request stage. Once a stage moves the holder's state off zero, the holder
 * is passed to the performance stats manager and dropped from the cache.
 */
package com.yandex.android.stats;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.collection.LruCache;

import com.yandex.yatagan.Lazy;

import java.util.UUID;

public final class RequestStatsManager {
    public final Lazy mAppPerformanceStatsManagerProvider;
    /**
     * LruCache with capacity 6 and the default entry size of 1 evicts the least recently used
     * request when a seventh starts; track calls for an evicted UUID then find no holder and do
     * nothing.
     */
    public final LruCache mRequestMap = new LruCache(6);

    public RequestStatsManager(Lazy appPerformanceStatsManager) {
        this.mAppPerformanceStatsManagerProvider = appPerformanceStatsManager;
    }

    public final void track(int requestState, UUID uuid) {
        RequestStatsHolder holder = (RequestStatsHolder) mRequestMap.get(uuid);
        if (holder != null) {
            AppPerformanceTimeHolder timeHolder = new AppPerformanceTimeHolder();
            int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(requestState);
            // Ordinals 0 to 2 store the time holder at that index and keep state 0; ordinal 3
            // stores it at mStats[3] and sets state 1; ordinal 4 sets state 2 without storing
            // anything; any other ordinal leaves the holder unchanged.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal == 4) {
                                holder.mState = 2;
                            }
                        } else {
                            holder.mStats[ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(requestState)] = timeHolder;
                            holder.mState = 1;
                        }
                    } else {
                        holder.mStats[ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(requestState)] = timeHolder;
                        holder.mState = 0;
                    }
                } else {
                    holder.mStats[ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(requestState)] = timeHolder;
                    holder.mState = 0;
                }
            } else {
                holder.mStats[ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(requestState)] = timeHolder;
                holder.mState = 0;
            }
            // A nonzero state ends tracking, and removal follows reporting, so later calls for
            // this UUID are ignored until trackStart runs again.
            if (holder.mState != 0) {
                AppPerformanceStatsManagerImpl statsManager = (AppPerformanceStatsManagerImpl) mAppPerformanceStatsManagerProvider.get();
                // getClass() only forces a NullPointerException if the provider returned null.
                statsManager.getClass();
                statsManager.trackStateImpl(new AppPerformanceStatsManagerImpl$RequestState(statsManager, holder));
                mRequestMap.remove(uuid);
            }
        }
    }

    /**
     * Putting under an existing UUID replaces its holder, which discards any stages already
     * recorded.
     */
    public final void trackStart(UUID uuid, boolean isFirstStart) {
        RequestStatsHolder statsHolder = new RequestStatsHolder(isFirstStart);
        mRequestMap.put(uuid, statsHolder);
    }
}
