/*
 * Holds the close-tabs dialog and offers a static helper that picks between two string resource
 * ids depending on whether the tab groups UI feature is on.
 */
package com.yandex.browser.tablist.contextmenu;

import com.yandex.browser.config.Features;
import com.yandex.browser.tabs.tablist.CloseTabsModernDialogImpl;

public final class TabListCloseDialogController {
    public final CloseTabsModernDialogImpl closeTabsModernDialog;

    public TabListCloseDialogController(CloseTabsModernDialogImpl closeTabsModernDialog) {
        this.closeTabsModernDialog = closeTabsModernDialog;
    }

    // Picks the first value when the tab groups UI is enabled.
    public static int groupResolverStr(int groupsStrRes, int defaultStrRes) {
        // The flag is read on every call, so the result follows its current state.
        return Features.TAB_GROUPS.isTabGroupsUi() ? groupsStrRes : defaultStrRes;
    }
}
