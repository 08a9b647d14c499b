package ru.yandex.mt.ocr_dialog_ui_impl.delegate;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class WordInflectionsStateDelegateImpl {

    public final StateFlowImpl _state;

    public final ReadonlyStateFlow state;

    public WordInflectionsStateDelegateImpl() {
        // State starts null; the public state is a read-only view of it.
        StateFlowImpl mutableStateFlow = FlowKt.MutableStateFlow(null);
        this._state = mutableStateFlow;
        this.state = new ReadonlyStateFlow(mutableStateFlow);
    }
}
