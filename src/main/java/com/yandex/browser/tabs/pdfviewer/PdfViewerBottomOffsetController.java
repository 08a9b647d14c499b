package com.yandex.browser.tabs.pdfviewer;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowImpl;

public final class PdfViewerBottomOffsetController {
    public final StateFlowImpl _offset;
    public final StateFlowImpl offset;

    public PdfViewerBottomOffsetController() {
        // Both fields hold the same flow, which starts at an offset of 0.
        StateFlowImpl offsetFlow = FlowKt.MutableStateFlow(0);
        this._offset = offsetFlow;
        this.offset = offsetFlow;
    }
}
