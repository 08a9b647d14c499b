/*
 * Declares how a tab folder bottom sheet gets opened: show takes the folder id, its data,
 * listeners and a dismiss callback, and returns the sheet it opened.
 */
package com.yandex.browser.tablist.view.grid.folder;

import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.tablist.view.TabsViewController$UserActionListener;
import com.yandex.browser.tabs.tablist.TabFolderBottomsheetController$NewTabOpener;
import com.yandex.browser.utils.Barrier;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface TabFolderBottomSheetDelegate {

    /**
     * In TabFolderBottomSheetDialogDelegate, dismissCallback runs on every dismissal of the
     * returned sheet.
     */
    TabFolderBottomSheet show(UUID folderId, Barrier model, TabsViewController$UserActionListener userActionListener, TabFolderBottomsheetController$NewTabOpener startBottomSheetListener, PreferenceHolder preferenceHolder, Function0<Unit> dismissCallback);
}
