/*
 * PopupWindow subclass whose only change is its container: createContainerView returns a
 * PageInfoPopupWindow$PageInfoPopupViewContainer, which adds height limiting and a measurement
 * cache.
 */
package com.yandex.browser.protect;

import android.app.Activity;
import android.content.Context;

import com.yandex.browser.RootLayoutDimensions;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.popup.PopupWindowsTracker;

public final class PageInfoPopupWindow extends PopupWindow {
    @Override // com.yandex.browser.popup.PopupWindow
    public final PopupWindow.PopupViewContainer createContainerView(Context context) {
        return new PageInfoPopupWindow$PageInfoPopupViewContainer(this, context);
    }

    public PageInfoPopupWindow(Activity activity, PopupWindowsTracker popupWindowsTracker, RootLayoutDimensions rootLayoutDimensions, boolean z) {
        super(activity, popupWindowsTracker, rootLayoutDimensions, z);
    }
}
