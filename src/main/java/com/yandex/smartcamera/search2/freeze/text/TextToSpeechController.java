/*
 * Holds text-to-speech state for a lifecycle owner as a StateFlow that starts at
 * VocalizerState.NONE, and keeps a function for initializing speech support.
 */
package com.yandex.smartcamera.search2.freeze.text;

import com.yandex.smartcamera.text.view.TextVocalizerWrapper$VocalizerState;
import androidx.lifecycle.Lifecycle;

import com.yandex.smartcamera.text.view.TextVocalizerWrapper;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.functions.Function0;


public final class TextToSpeechController {
    public final Lifecycle lifecycle;
    public final StateFlow states;
    public final Function0 speechKitInitializer;
    public final MutableStateFlow stateFlow;
    /**
     * Not set by the constructor, so it is null until something assigns it.
     */
    public TextVocalizerWrapper textVocalizerWrapper;

    public TextToSpeechController(Function0 speechKitInitializer, Lifecycle lifecycle) {
        this.speechKitInitializer = speechKitInitializer;
        this.lifecycle = lifecycle;
        // states is a read-only view over this same flow, so any value written to stateFlow is
        // what collectors of states observe.
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(TextVocalizerWrapper$VocalizerState.NONE);
        this.stateFlow = mutableStateFlow;
        this.states = FlowKt.asStateFlow(mutableStateFlow);
    }
}
