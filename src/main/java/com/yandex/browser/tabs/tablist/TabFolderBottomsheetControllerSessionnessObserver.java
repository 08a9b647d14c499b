/*
 * Keeps a reference to the open tab-folder sheet; on a sessionness event it closes that sheet and
 * forgets it, and with no sheet stored only the clearing runs.
 */
package com.yandex.browser.tabs.tablist;

import com.yandex.browser.sessionness.SessionnessObserver;
import com.yandex.browser.tablist.view.grid.folder.TabFolderBottomSheet;

public final class TabFolderBottomsheetControllerSessionnessObserver implements SessionnessObserver {
    public TabFolderBottomSheet lastDialog;

    @Override  // com.yandex.browser.sessionness.SessionnessObserver
    public final void onSessionness() {
        TabFolderBottomSheet lastDialog = this.lastDialog;
        if (lastDialog != null) {
            lastDialog.closeBottomSheet();
        }
        this.lastDialog = null;
    }
}
