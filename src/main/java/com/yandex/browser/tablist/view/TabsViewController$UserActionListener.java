/*
 * Callbacks through which the tab list reports user actions: tab taps, long taps and closes,
 * folder opening and closing, and closing all incognito tabs.
 */
package com.yandex.browser.tablist.view;

import android.view.View;

import com.yandex.browser.tablist.view.grid.TabGridFolderItem;
import com.yandex.browser.tabs.tablist.TabHelper;

import java.util.ArrayList;

public interface TabsViewController$UserActionListener {
    void onAllIncognitoTabsClosed();

    void onFolderClicked(TabGridFolderItem tabGridFolderItem);

    void onFolderClosed(ArrayList arrayList);

    void onTabClicked(int i, TabHelper tabHelper);

    void onTabClosed(int i, int i2, TabHelper tabHelper);

    void onTabLongClicked(int i, TabHelper tabHelper, View view);

    void openFolder(TabGridFolderItem tabGridFolderItem);
}
