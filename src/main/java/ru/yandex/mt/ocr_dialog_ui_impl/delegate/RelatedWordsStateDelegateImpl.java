/*
 * Keeps related-words state in a mutable state flow that starts at null and exposes a read-only
 * view over the same flow. A mapper for building item models is held alongside it.
 */
package ru.yandex.mt.ocr_dialog_ui_impl.delegate;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import ru.yandex.mt.ocr_dialog_ui_impl.mapper.RelatedWordsMapperImpl;

public final class RelatedWordsStateDelegateImpl {

    public final RelatedWordsMapperImpl relatedWordsMapper;

    public final StateFlow relatedWordsToShow;
    public final MutableStateFlow _relatedWordsState;

    public RelatedWordsStateDelegateImpl(RelatedWordsMapperImpl relatedWordsMapper) {
        this.relatedWordsMapper = relatedWordsMapper;
        // The initial value is null, so collectors of relatedWordsToShow receive null before any
        // update.
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(null);
        this._relatedWordsState = mutableStateFlow;
        this.relatedWordsToShow = FlowKt.asStateFlow(mutableStateFlow);
    }
}
