/*
 * Holds two URL overrides in state flows that start with the values from the Properties passed at
 * construction; update() replaces both at once from an UpdateableProperties. The read-only
 * urlOverride and locationsUrlOverride views wrap the same flows, so collectors see every value
 * set through the mutable fields.
 */
package com.yandex.passport.internal.properties;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PropertyUpdater {
    public final MutableStateFlow _urlOverride;
    public final StateFlow urlOverride;
    public final MutableStateFlow _locationsUrlOverride;
    public final StateFlow locationsUrlOverride;

    public PropertyUpdater(Properties properties) {
        this._urlOverride = StateFlowKt.MutableStateFlow(properties.urlOverride);
        this.urlOverride = FlowKt.asStateFlow(this._urlOverride);
        this._locationsUrlOverride = StateFlowKt.MutableStateFlow(properties.locationsUrlOverride);
        this.locationsUrlOverride = FlowKt.asStateFlow(this._locationsUrlOverride);
    }

    public final void update(UpdateableProperties properties) {
        // The two values are set one after the other, so a collector can briefly see the new URL
        // override next to the old locations override; setting a value equal to the current one
        // emits nothing.
        this._urlOverride.setValue(properties.getUrlOverride());
        this._locationsUrlOverride.setValue(properties.getLocationsUrlOverride());
    }
}
