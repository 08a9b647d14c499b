package com.yandex.quark.location.impl;

import java.util.ArrayList;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Providers live in a state flow that starts as an empty list. A state flow emits only when the
 * new value is not equal to the old one, so changing the held list in place emits nothing.
 */
public final class LocationProviderRegistry {

    /**
     * List of registered location providers.
     */
    public final MutableStateFlow _providers = StateFlowKt.MutableStateFlow(new ArrayList<>());

    // currentLocation (the location derived from the providers) is cut: no file reads it, and its
    // transform's body is in no file.
}
