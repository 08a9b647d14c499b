/*
 * Holds two flows given at construction, a Flow of Unit signals and a StateFlow of Boolean values,
 * in public final fields, and adds no behavior of its own.
 */
package com.yandex.iot.ui.domain;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class UiLoadBarrier {

    public final Flow<Unit> splashScreenDismissStates;

    public final StateFlow<Boolean> uiStates;

    public UiLoadBarrier(Flow<Unit> splashScreenDismissStates, StateFlow<Boolean> uiStates) {
        this.splashScreenDismissStates = splashScreenDismissStates;
        this.uiStates = uiStates;
    }
}
