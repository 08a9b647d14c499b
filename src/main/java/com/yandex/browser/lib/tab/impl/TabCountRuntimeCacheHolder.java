/*
 * Holds a map-valued state flow that starts empty; writers update _allTabsCount, and readers
 * collect the read-only allTabsCount view of it.
 */
package com.yandex.browser.lib.tab.impl;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TabCountRuntimeCacheHolder {
    public final MutableStateFlow _allTabsCount = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
    public final StateFlow allTabsCount = FlowKt.asStateFlow(_allTabsCount);
}
