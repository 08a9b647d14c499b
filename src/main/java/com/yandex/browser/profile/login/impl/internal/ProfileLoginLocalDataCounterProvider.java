/*
 * Builds one flow that combines the sync service's local data state with a count of tabs. The tab
 * source is chosen when data() is called. With the TAB_GROUPS feature on, it is the runtime
 * cache's all-tabs count. Otherwise it is a substitute flow built around an empty map. Each call
 * returns a new cold flow, so every collector subscribes to both sources on its own.
 */
package com.yandex.browser.profile.login.impl.internal;

import androidx.compose.material.SwipeableState$special$$inlined$filter$1;

import com.yandex.browser.config.Features;
import com.yandex.browser.lib.tab.impl.TabCountRuntimeCacheHolder;
import com.yandex.browser.sync.SyncInfoServiceImpl;

import io.ktor.client.plugins.DefaultRequest$Plugin$install$1;

import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.MapsKt;

public final class ProfileLoginLocalDataCounterProvider {
    public final SyncInfoServiceImpl syncInfoService;
    public final TabCountRuntimeCacheHolder tabCountRuntimeCache;

    public ProfileLoginLocalDataCounterProvider(SyncInfoServiceImpl syncInfoServiceImpl, TabCountRuntimeCacheHolder tabCountRuntimeCacheHolder) {
        this.syncInfoService = syncInfoServiceImpl;
        this.tabCountRuntimeCache = tabCountRuntimeCacheHolder;
    }

    public final FlowKt__ZipKt$combine$$inlined$unsafeFlow$1 data() {
        StateFlow readonlyStateFlow = this.syncInfoService.localData;
        Object allTabsCount;
        // The feature flag is read on each data() call, so a flow that was already returned keeps
        // the source it started with even if the flag changes later.
        if (Features.TAB_GROUPS.isEnabled()) {
            allTabsCount = this.tabCountRuntimeCache.allTabsCount;
        } else {
            allTabsCount = new SwipeableState$special$$inlined$filter$1(MapsKt.emptyMap(), 18);
        }
        // Under kotlinx combine, nothing is emitted until both sources have produced a value.
        // After that, each new value from either source triggers the transform again with the
        // latest value of the other.
        return new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(readonlyStateFlow, allTabsCount, new DefaultRequest$Plugin$install$1(3, null, 5), 0);
    }
}
