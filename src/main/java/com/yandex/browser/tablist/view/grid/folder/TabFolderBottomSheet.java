/*
 * Contract for a tab folder bottom sheet: close variants, content and snackbar container views,
 * dismissal flags, clipping control and a hook run before a tab closes.
 */
package com.yandex.browser.tablist.view.grid.folder;

import android.view.View;

import com.yandex.browser.tabs.tablist.TabHelper;

public interface TabFolderBottomSheet {

    void closeBottomSheet();

    void closeWithoutCleanup();

    void closeWithoutAnimation();

    View getContainerForSnackbar();

    View getContentView();

    boolean getCleanupOnDismiss();

    boolean getSnackbarAllowed();

    void onBeforeCloseTab(TabHelper tabHelper);

    void enableClip(boolean enable);
}
