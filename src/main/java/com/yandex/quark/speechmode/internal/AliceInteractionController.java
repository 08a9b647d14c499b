package com.yandex.quark.speechmode.internal;

import com.yandex.quark.alice.AliceSpeechState;
import com.yandex.quark.alice.AliceSpeechState$Idle;
import com.yandex.quark.contracts.internal.alice.impl.AliceDialogTriggerHandler;
import com.yandex.quark.errors.QuarkError;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * What speech mode keeps of its interaction with Alice: the dialog trigger handler it was given,
 * Alice's current speech state and the last error Alice reported (null until one arrives).
 */
public final class AliceInteractionController {
    public AliceDialogTriggerHandler dialogTriggerHandler;
    public final MutableStateFlow<AliceSpeechState> speechState = StateFlowKt.MutableStateFlow(AliceSpeechState$Idle.INSTANCE);
    public final MutableStateFlow<QuarkError> lastError = StateFlowKt.MutableStateFlow(null);
}
