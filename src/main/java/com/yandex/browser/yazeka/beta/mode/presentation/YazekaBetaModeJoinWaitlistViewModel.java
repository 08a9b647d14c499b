/*
 * View model for the join waitlist screen. It holds the navigator, the use case for adding an
 * email to the waitlist and the logger. Screen state is published through a private mutable flow,
 * exposed read-only as state and starting from a default YazekaBetaModeJoinWaitlistState.
 */
package com.yandex.browser.yazeka.beta.mode.presentation;

import androidx.lifecycle.ViewModel;

import com.yandex.music.MusicLogger;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class YazekaBetaModeJoinWaitlistViewModel extends ViewModel {
    public Job addEmailToWaitlistJob;
    public final YazekaBetaModeNavigator navigator;
    public final MusicLogger addEmailToWaitlistUseCase;
    public final YazekaBetaModeLogger logger;
    public final MutableStateFlow<YazekaBetaModeJoinWaitlistState> _state = StateFlowKt.MutableStateFlow(new YazekaBetaModeJoinWaitlistState());
    /**
     * A read-only view of _state; observers get the latest value on collection, and a write equal
     * to the current value emits nothing.
     */
    public final StateFlow<YazekaBetaModeJoinWaitlistState> state = FlowKt.asStateFlow(_state);

    public YazekaBetaModeJoinWaitlistViewModel(YazekaBetaModeNavigator navigator, MusicLogger addEmailToWaitlistUseCase, YazekaBetaModeLogger logger) {
        this.navigator = navigator;
        this.addEmailToWaitlistUseCase = addEmailToWaitlistUseCase;
        this.logger = logger;
    }
}
