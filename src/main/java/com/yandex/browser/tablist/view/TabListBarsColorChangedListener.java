/*
 * Callbacks for new tab list top and bottom bar colors with icon darkness; both default to doing
 * nothing.
 */
package com.yandex.browser.tablist.view;

public interface TabListBarsColorChangedListener {
    default void onTabListBottomColorChanged(int color, boolean isDarkIcons) {
    }

    default void onTabListTopColorChanged(int color, boolean isDarkIcons) {
    }
}
