/*
 * Creates PopupWindow instances that share one activity, one popup tracker and one set of root
 * layout dimensions, all fixed at construction.
 */
package com.yandex.browser.popup;

import android.app.Activity;

import com.yandex.browser.RootLayoutDimensions;

public class PopupWindowFactory {
    public final Activity mActivity;
    public final PopupWindowsTracker mPopupWindowsTracker;
    public final RootLayoutDimensions mRootLayoutDimensions;

    public PopupWindowFactory(Activity activity, PopupWindowsTracker popupWindowsTracker, RootLayoutDimensions rootLayoutDimensions) {
        this.mActivity = activity;
        this.mPopupWindowsTracker = popupWindowsTracker;
        this.mRootLayoutDimensions = rootLayoutDimensions;
    }

    /**
     * Each call returns a new PopupWindow with the stored dependencies and always passes false as
     * the last argument.
     */
    public PopupWindow create() {
        return new PopupWindow(this.mActivity, this.mPopupWindowsTracker, this.mRootLayoutDimensions, false);
    }
}
