package com.yandex.quark.location.impl;

import com.yandex.iot.media.control.glagol.GlagolConnection$special$$inlined$flatMapLatest$1;

import java.util.ArrayList;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;

/**
 * Providers live in a state flow that starts as an empty list. A state flow emits only when the
 * new value is not equal to the old one, so changing the held list in place does not restart
 * currentLocation.
 */
public final class LocationProviderRegistry {

    /**
     * List of registered location providers.
     */
    public final MutableStateFlow _providers = StateFlowKt.MutableStateFlow(new ArrayList<>());

    /**
     * Current location derived from the registered providers.
     *
     * Cancels the current in-progress collection and starts a new one as soon as [_providers]
     * changes.
     */
    public final ChannelFlowTransformLatest currentLocation = FlowKt.transformLatest(this._providers, new GlagolConnection$special$$inlined$flatMapLatest$1(3, null, 1));
}
