package com.yandex.browser.lib.tab.impl;

import kotlin.collections.EmptyMap;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * The count map starts empty; allTabsCount is a read-only view of the same state.
 */
public final class TabCountRuntimeCacheHolder {
    public final StateFlowImpl _allTabsCount = FlowKt.MutableStateFlow(EmptyMap.INSTANCE);
    public final ReadonlyStateFlow allTabsCount = new ReadonlyStateFlow(_allTabsCount);
}
