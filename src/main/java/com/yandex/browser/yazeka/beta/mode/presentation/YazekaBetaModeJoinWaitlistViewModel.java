package com.yandex.browser.yazeka.beta.mode.presentation;

import androidx.lifecycle.ViewModel;

import com.yandex.music.MusicLogger;

import kotlinx.coroutines.StandaloneCoroutine;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Only _state is writable; state wraps it read-only for observers. addEmailToWaitlistJob holds the
 * running waitlist coroutine and stays null until one is started.
 */
public final class YazekaBetaModeJoinWaitlistViewModel extends ViewModel {
    public StandaloneCoroutine addEmailToWaitlistJob;
    public final YazekaBetaModeNavigator navigator;
    public final MusicLogger addEmailToWaitlistUseCase;
    public final YazekaBetaModeLogger logger;
    public final StateFlowImpl _state = FlowKt.MutableStateFlow(new YazekaBetaModeJoinWaitlistState(63));
    public final ReadonlyStateFlow state = new ReadonlyStateFlow(_state);

    public YazekaBetaModeJoinWaitlistViewModel(YazekaBetaModeNavigator navigator, MusicLogger addEmailToWaitlistUseCase, YazekaBetaModeLogger logger) {
        this.navigator = navigator;
        this.addEmailToWaitlistUseCase = addEmailToWaitlistUseCase;
        this.logger = logger;
    }
}
