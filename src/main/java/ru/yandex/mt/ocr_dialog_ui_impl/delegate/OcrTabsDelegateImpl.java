/*
 * Holds the selected tab index in a mutable state flow that starts at 0 and exposes a read-only
 * view of that same flow.
 */
package ru.yandex.mt.ocr_dialog_ui_impl.delegate;

import android.content.Context;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class OcrTabsDelegateImpl implements OcrTabsUiDelegate {

    public final Context context;

    public final MutableStateFlow _selectedTabIndex;

    public final StateFlow selectedTabIndex;

    public OcrTabsDelegateImpl(Context context) {
        this.context = context;
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(0);
        this._selectedTabIndex = mutableStateFlow;
        // The read-only wrapper is backed by the same flow, so writes to _selectedTabIndex reach
        // every collector of selectedTabIndex.
        this.selectedTabIndex = FlowKt.asStateFlow(mutableStateFlow);
        StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    @Override
    public final StateFlow getSelectedTabIndex() {
        throw null;
    }
}
