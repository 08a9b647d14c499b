/*
 * The callback that PopupWindowsTracker invokes when a tracked popup is dismissed.
 */
package com.yandex.browser.popup;

public interface PopupWindowsTracker$PopupObserver {

    void onPopupHidden();
}
