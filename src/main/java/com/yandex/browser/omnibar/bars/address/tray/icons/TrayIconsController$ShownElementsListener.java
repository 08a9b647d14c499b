/*
 * Both callbacks default to empty bodies, so implementers override only the ones they need.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import java.util.List;

public interface TrayIconsController$ShownElementsListener {
    default void onElementsUpdateStarted(List list) {
    }

    default void onElementsUpdated() {
    }
}
