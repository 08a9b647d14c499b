package com.yandex.browser.yazeka.beta.mode.presentation;

import androidx.lifecycle.ViewModel;

import com.yandex.browser.utils.AlertDialogBuilder;

import kotlinx.coroutines.StandaloneCoroutine;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Only _state is writable; state wraps it read-only for observers. accessCodeValidationJob holds
 * the running validation coroutine and stays null until one is started.
 */
public final class YazekaBetaModeAccessCodeViewModel extends ViewModel {
    public StandaloneCoroutine accessCodeValidationJob;
    public final YazekaBetaModeNavigator navigator;
    public final AlertDialogBuilder validateAccessCodeUseCase;
    public final YazekaBetaModeLogger logger;
    public final StateFlowImpl _state = FlowKt.MutableStateFlow(new YazekaBetaModeAccessCodeState(3));
    public final ReadonlyStateFlow state = new ReadonlyStateFlow(_state);

    public YazekaBetaModeAccessCodeViewModel(YazekaBetaModeNavigator navigator, AlertDialogBuilder validateAccessCodeUseCase, YazekaBetaModeLogger logger) {
        this.navigator = navigator;
        this.validateAccessCodeUseCase = validateAccessCodeUseCase;
        this.logger = logger;
    }
}
