/*
 * Wires a Chromium text selection popup controller to this browser's callbacks when the web
 * contents component is created. A static initializer sets a Chromium static flag once, when the
 * class is first loaded. onComponentCreate then sets the action mode callback, the report client
 * and the selection client. It also takes the smart-selection event processor from an optional
 * held by the selection client, and clears any classification result.
 */
package com.yandex.browser.lib.tab.impl.webcontents;

import com.yandex.browser.lib.tab.webcontents.WebContentsComponentCreate;
import com.yandex.browser.longtap.LongTapActionModeCallback;
import com.yandex.browser.menu.chinese.SlidingMenuModeController;
import com.yandex.browser.report.TapReportManager;
import com.yandex.yatagan.Optional;

import org.chromium.content.browser.selection.SelectionPopupControllerImpl;
import org.chromium.content.browser.selection.SmartSelectionClient;

public final class SelectionPopupControllerBootstrapper implements WebContentsComponentCreate {

    static {
        // This is a static field, so the setting applies to every SelectionPopupControllerImpl in
        // the process, not only the one injected here.
        SelectionPopupControllerImpl.sShouldGetReadbackViewFromWindowAndroid = true;
    }

    public final SelectionPopupControllerImpl selectionPopupController;
    public final LongTapActionModeCallback actionModeCallback;
    public final TapReportManager popupReportClient;
    public final SlidingMenuModeController client;

    public SelectionPopupControllerBootstrapper(SelectionPopupControllerImpl selectionPopupController,
                                                LongTapActionModeCallback actionModeCallback,
                                                TapReportManager popupReportClient,
                                                SlidingMenuModeController client) {
        this.selectionPopupController = selectionPopupController;
        this.actionModeCallback = actionModeCallback;
        this.popupReportClient = popupReportClient;
        this.client = client;
    }

    @Override
    public void onComponentCreate() {
        selectionPopupController.mCallback = actionModeCallback;
        selectionPopupController.mSelectionPopupReportClient = popupReportClient;
        selectionPopupController.mSelectionClient = client;
        SmartSelectionClient smartSelectionClient =
                (SmartSelectionClient) ((Optional) client.mIncognitoStateHelper).value;
        // An empty optional leaves no smart-selection client, so the processor is set to null
        // rather than kept from before.
        selectionPopupController.mSmartSelectionEventProcessor = smartSelectionClient != null
                ? smartSelectionClient.mSmartSelectionEventProcessor
                : null;
        selectionPopupController.mClassificationResult = null;
    }
}
