package ru.yandex.mt.ocr_dialog_ui_impl.delegate;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

import ru.yandex.mt.ocr_dialog_ui_impl.mapper.RelatedWordsMapperImpl;

public final class RelatedWordsStateDelegateImpl {

    public final RelatedWordsMapperImpl relatedWordsMapper;

    public final ReadonlyStateFlow relatedWordsToShow;
    public final StateFlowImpl _relatedWordsState;

    public RelatedWordsStateDelegateImpl(RelatedWordsMapperImpl relatedWordsMapper) {
        this.relatedWordsMapper = relatedWordsMapper;
        // State starts as null until a value is set.
        StateFlowImpl mutableStateFlow = FlowKt.MutableStateFlow(null);
        this._relatedWordsState = mutableStateFlow;
        // The public flow is a read-only view, so only this class writes the state.
        this.relatedWordsToShow = new ReadonlyStateFlow(mutableStateFlow);
    }
}
