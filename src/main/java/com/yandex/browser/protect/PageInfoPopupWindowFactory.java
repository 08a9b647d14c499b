/*
 * Produces page info popups for callers of PopupWindowFactory.
 */
package com.yandex.browser.protect;

import android.app.Activity;

import com.yandex.browser.RootLayoutDimensions;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.popup.PopupWindowFactory;
import com.yandex.browser.popup.PopupWindowsTracker;

public final class PageInfoPopupWindowFactory extends PopupWindowFactory {
    public PageInfoPopupWindowFactory(Activity activity, PopupWindowsTracker popupWindowsTracker, RootLayoutDimensions rootLayoutDimensions) {
        super(activity, popupWindowsTracker, rootLayoutDimensions);
    }

    @Override // com.yandex.browser.popup.PopupWindowFactory
    public final PopupWindow create() {
        // Each create call builds a new PageInfoPopupWindow from the factory's activity, tracker
        // and root layout dimensions, always passing false for the flag.
        return new PageInfoPopupWindow(this.mActivity, this.mPopupWindowsTracker, this.mRootLayoutDimensions, false);
    }
}
