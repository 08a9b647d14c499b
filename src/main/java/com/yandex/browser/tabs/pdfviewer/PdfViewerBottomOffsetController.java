/*
 * Holds the PDF viewer's bottom offset as a state flow that starts at 0.
 */
package com.yandex.browser.tabs.pdfviewer;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.FlowKt;

public final class PdfViewerBottomOffsetController {
    public final MutableStateFlow _offset;
    public final MutableStateFlow offset;

    public PdfViewerBottomOffsetController() {
        // Both fields point at the same flow, so a value set through _offset is seen by anyone
        // reading offset.
        MutableStateFlow offsetFlow = StateFlowKt.MutableStateFlow(0);
        this._offset = offsetFlow;
        this.offset = offsetFlow;
    }
}
