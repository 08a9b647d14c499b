/*
 * Size observer whose id selects the reaction. Ids 0 and 1 mark the bottom or top size of a
 * BrowserControlsHolder as changed and notify the holder's observers unless batch mode defers it.
 * Any other id republishes the bottom control's base part size as the PDF viewer's bottom offset.
 */
package com.yandex.browser.tabs.controls;

import kotlinx.coroutines.flow.MutableStateFlow;
import com.yandex.browser.tabs.pdfviewer.PdfViewerBottomOffsetController;
import com.yandex.browser.tabs.pdfviewer.PdfViewerTabController;


public final class BrowserControlsHolder$SizeListener implements BrowserControl$SizeObserver {
    public final Object owner;
    public final int classId;

    public BrowserControlsHolder$SizeListener(Object owner, int id) {
        this.classId = id;
        this.owner = owner;
    }

    @Override // com.yandex.browser.tabs.controls.BrowserControl$SizeObserver
    public final void onControlSizeChanged() {
        int id = this.classId;
        Object target = this.owner;
        switch (id) {
            case 0:
                BrowserControlsHolder browserControlsHolder = (BrowserControlsHolder) target;
                browserControlsHolder.mBottomSizeChanged = true;
                // In batch mode the flag stays set, so a later notifyObservers still reports the
                // bottom change before it clears both flags.
                if (browserControlsHolder.mBatchMode) {
                    return;
                }
                browserControlsHolder.notifyObservers();
                return;
            case 1:
                BrowserControlsHolder browserControlsHolder2 = (BrowserControlsHolder) target;
                browserControlsHolder2.mTopSizeChanged = true;
                if (browserControlsHolder2.mBatchMode) {
                    return;
                }
                browserControlsHolder2.notifyObservers();
                return;
            default:
                PdfViewerTabController pdfViewerTabController = (PdfViewerTabController) target;
                PdfViewerBottomOffsetController pdfViewerBottomOffsetController = pdfViewerTabController.bottomOffsetController;
                BrowserControl browserControl = pdfViewerTabController.controlsHolder.mBottomControl;
                // getSizeByPart gives 0 while the bottom control is disabled, for example in
                // visibility state 4, so the published offset drops to 0.
                int sizeByPart = browserControl.getSizeByPart(browserControl.mBasePart);
                MutableStateFlow stateFlowImpl = pdfViewerBottomOffsetController._offset;
                Integer valueOf = Integer.valueOf(sizeByPart);
                stateFlowImpl.setValue(valueOf);
                return;
        }
    }
}
