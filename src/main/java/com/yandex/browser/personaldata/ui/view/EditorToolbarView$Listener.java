/*
 * Callbacks from an editor toolbar. Apply, cancel and home default to doing nothing, so
 * implementers need only handle menu item clicks.
 */
package com.yandex.browser.personaldata.ui.view;

import android.view.MenuItem;

public interface EditorToolbarView$Listener {

    default void onApplyClicked() {
    }

    default void onCancelClicked() {
    }

    default void onHomeClicked() {
    }

    void onMenuItemClicked(MenuItem menuItem);
}
