package com.yandex.browser.tabs.tablist;

/**
 * The folder sheet's new-tab opener, formerly built as com.yandex.browser.pip.BooleanPreferenceChangeListener(this)
 * and typed com.yandex.browser.pip.PipVideoOverlayHolderImpl$1 on its way to the sheet: the folder
 * controller reads the bottomsheet controller back from owner and activates through it.
 */
public final class TabFolderBottomsheetController$NewTabOpener {
    public final TabFolderBottomsheetController owner;

    public TabFolderBottomsheetController$NewTabOpener(TabFolderBottomsheetController owner) {
        this.owner = owner;
    }
}
