/*
 * Observer hooks for a popup's inflated view and its dismiss reason; both default to doing
 * nothing.
 */
package com.yandex.browser.popup;

import android.view.View;

public interface PopupViewController$Listener {
    default void onViewInflated(View view) {}
    default void onDismissed(int dismissReason) {}
}
