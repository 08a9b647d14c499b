/*
 * Holds one mutable state flow, initially null, and a read-only view of it, so updates made
 * through _state are seen by collectors of state.
 */
package ru.yandex.mt.ocr_dialog_ui_impl.delegate;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class WordInflectionsStateDelegateImpl {

    public final MutableStateFlow _state;

    public final StateFlow state;

    public WordInflectionsStateDelegateImpl() {
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(null);
        this._state = mutableStateFlow;
        this.state = FlowKt.asStateFlow(mutableStateFlow);
    }
}
