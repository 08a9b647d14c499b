/*
 * Keeps a concurrent map of entries keyed by tab UUID, plus a state flow holding the set of
 * currently visible tab ids, and trims the map once it grows past 50 entries. Trimming reads
 * visibleTabIds, so visible tabs keep their entries even if that leaves the map above the limit.
 */
package com.yandex.browser.tabs.chatlist.imageloading;

import kotlin.collections.SetsKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowKt;

public final class ChatListFlowCacheDelegate {
    public final ConcurrentHashMap loadingFlowCache = new ConcurrentHashMap();
    public final MutableStateFlow visibleTabIds;

    // Trims the cache down to 50 entries, evicting only flows of tabs that are not visible.
    public final void cleanupFlowCache() {
        ConcurrentHashMap cache = this.loadingFlowCache;
        if (cache.size() > 50) {
            Set keySet = ((AbstractMap) cache).keySet();
            ArrayList hiddenIds = new ArrayList();
            Iterator it = keySet.iterator();
            while (it.hasNext()) {
                Object key = it.next();
                if (!((Set) this.visibleTabIds.getValue()).contains((UUID) key)) {
                    hiddenIds.add(key);
                }
            }
            // Removes only as many hidden keys as the excess. For example, 57 entries gives
            // take(hiddenIds, 7), which evicts the first seven hidden keys in iteration order; if
            // fewer are hidden, the map stays above 50.
            Iterator it2 = CollectionsKt.take(hiddenIds, cache.size() - 50).iterator();
            while (it2.hasNext()) {
                UUID uuid = (UUID) it2.next();
                cache.remove(uuid);
            }
        }
    }

    public ChatListFlowCacheDelegate() {
        // Starts as an empty set, so until it is updated every cached key counts as hidden.
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(SetsKt.emptySet());
        this.visibleTabIds = mutableStateFlow;
    }
}
