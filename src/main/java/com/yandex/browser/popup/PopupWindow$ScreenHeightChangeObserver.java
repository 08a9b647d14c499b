package com.yandex.browser.popup;

import com.yandex.browser.RootLayoutDimensions$DimensionsChangeObserver;

/**
 * Remeasures a showing {@link PopupWindow} when the screen height changes. Moved out of
 * StatusBarView$1 (its kind 3), body unchanged.
 */
public final class PopupWindow$ScreenHeightChangeObserver extends RootLayoutDimensions$DimensionsChangeObserver {
    public final Object this$0;

    public PopupWindow$ScreenHeightChangeObserver(PopupWindow popupWindow) {
        this$0 = popupWindow;
    }

    @Override
    public void onHeightChanged() {
        PopupWindow popupWindow = (PopupWindow) this.this$0;
        // A popup that is not showing is left alone, with no remeasure.
        if (popupWindow.isShowing()) {
            popupWindow.mContainerView.forceRemeasure();
        }
    }
}
