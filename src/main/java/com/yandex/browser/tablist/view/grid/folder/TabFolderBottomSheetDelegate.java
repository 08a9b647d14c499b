/*
 * Single-method contract that opens the bottom sheet for the folder with the given id and returns
 * it as a TabFolderBottomSheet, so callers can later close it or query it.
 */
package com.yandex.browser.tablist.view.grid.folder;

import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.tablist.view.TabsViewController$UserActionListener;
import com.yandex.browser.utils.Barrier;
import com.yandex.camera.CameraCaptureFlowDispatcher$context$1;

import java.util.UUID;

public interface TabFolderBottomSheetDelegate {

    TabFolderBottomSheet show(UUID folderId, Barrier model, TabsViewController$UserActionListener userActionListener, PipVideoOverlayHolderImpl$1 startBottomSheetListener, PreferenceHolder preferenceHolder, CameraCaptureFlowDispatcher$context$1 dismissCallback);
}
