/*
 * Contract for every menu entry: statistics strings, highlight mode, view and view type, listener
 * attachment, visibility, whether the menu hides, and refresh.
 */
package com.yandex.browser.menu.items;

import android.view.View;

public interface MenuItem {
    String getExtensionId();

    int getHighlightMode();

    String getHighlightStatId();

    String getStatString();

    View getView();

    int getViewType();

    void setListener(MenuItem$Listener listener);

    boolean shouldBeShown();

    boolean shouldHideMenu();

    void updateItem();
}
