/*
 * Builds a flow of per-type local data counts by combining the sync service's local data with tab
 * counts. Each data() call reads the TAB_GROUPS flag once to pick the tab source, so a later
 * change to the flag only affects flows created after it.
 */
package com.yandex.browser.profile.login.impl.internal;

import com.yandex.browser.config.Features;
import com.yandex.browser.lib.tab.impl.TabCountRuntimeCacheHolder;
import com.yandex.browser.sync.SyncInfoServiceImpl;
import com.yandex.browser.sync.UserSelectableType;

import io.ktor.client.plugins.DefaultRequest$Plugin$install$1;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.collections.MapsKt;

public final class ProfileLoginLocalDataCounterProvider {
    public final SyncInfoServiceImpl syncInfoService;
    public final TabCountRuntimeCacheHolder tabCountRuntimeCache;

    public ProfileLoginLocalDataCounterProvider(SyncInfoServiceImpl syncInfoServiceImpl, TabCountRuntimeCacheHolder tabCountRuntimeCacheHolder) {
        this.syncInfoService = syncInfoServiceImpl;
        this.tabCountRuntimeCache = tabCountRuntimeCacheHolder;
    }

    public final Flow<Map<UserSelectableType, Integer>> data() {
        StateFlow readonlyStateFlow = this.syncInfoService.localData;
        Flow allTabsCount;
        if (Features.TAB_GROUPS.isEnabled()) {
            allTabsCount = this.tabCountRuntimeCache.allTabsCount;
        } else {
            // combine needs a value from both inputs before it emits. This one-shot empty map
            // satisfies that, so combine keeps emitting on each local-data change after flowOf
            // completes.
            allTabsCount = FlowKt.flowOf(MapsKt.emptyMap());
        }
        return FlowKt.combine(readonlyStateFlow, allTabsCount, new DefaultRequest$Plugin$install$1(3, null, 5));
    }
}
