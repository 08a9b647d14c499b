/*
 * Menu observer whose three callbacks are all empty defaults, so implementers override only the
 * ones they need.
 */
package com.yandex.browser.base.menu;

public interface MenuControllerEvents$Observer {
    default void onBeforeMenuShow() {
    }

    default void onMenuHide(int i) {
    }

    default void onMenuShow() {
    }
}
