/*
 * View model for the access code screen. It holds the navigator, the validation use case and the
 * logger. Screen state is published through a private mutable flow, exposed read-only as state and
 * starting from a default YazekaBetaModeAccessCodeState.
 */
package com.yandex.browser.yazeka.beta.mode.presentation;

import androidx.lifecycle.ViewModel;

import com.yandex.browser.utils.AlertDialogBuilder;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class YazekaBetaModeAccessCodeViewModel extends ViewModel {
    public Job accessCodeValidationJob;
    public final YazekaBetaModeNavigator navigator;
    public final AlertDialogBuilder validateAccessCodeUseCase;
    public final YazekaBetaModeLogger logger;
    public final MutableStateFlow<YazekaBetaModeAccessCodeState> _state = StateFlowKt.MutableStateFlow(new YazekaBetaModeAccessCodeState());
    /**
     * A read-only view of _state; observers get the latest value on collection, and a write equal
     * to the current value emits nothing.
     */
    public final StateFlow<YazekaBetaModeAccessCodeState> state = FlowKt.asStateFlow(_state);

    public YazekaBetaModeAccessCodeViewModel(YazekaBetaModeNavigator navigator, AlertDialogBuilder validateAccessCodeUseCase, YazekaBetaModeLogger logger) {
        this.navigator = navigator;
        this.validateAccessCodeUseCase = validateAccessCodeUseCase;
        this.logger = logger;
    }
}
