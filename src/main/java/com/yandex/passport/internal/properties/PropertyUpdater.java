package com.yandex.passport.internal.properties;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Each override is held twice: a mutable flow seeded once from Properties, for writers, and a
 * read-only view of that same flow, for observers.
 */
public final class PropertyUpdater {
    public final StateFlowImpl _urlOverride;
    public final ReadonlyStateFlow urlOverride;
    public final StateFlowImpl _locationsUrlOverride;
    public final ReadonlyStateFlow locationsUrlOverride;

    public PropertyUpdater(Properties properties) {
        this._urlOverride = FlowKt.MutableStateFlow(properties.urlOverride);
        this.urlOverride = new ReadonlyStateFlow(this._urlOverride);
        this._locationsUrlOverride = FlowKt.MutableStateFlow(properties.locationsUrlOverride);
        this.locationsUrlOverride = new ReadonlyStateFlow(this._locationsUrlOverride);
    }
}
