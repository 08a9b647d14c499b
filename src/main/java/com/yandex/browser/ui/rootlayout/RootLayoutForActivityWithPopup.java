/*
 * A LinearLayout that, after each layout pass, reports its extent to RootLayoutDimensions with the
 * activity's action-bar height added.
 */
package com.yandex.browser.ui.rootlayout;

import android.app.ActionBar;
import android.app.Activity;
import android.widget.LinearLayout;

import com.yandex.browser.RootLayoutDimensions;

public class RootLayoutForActivityWithPopup extends LinearLayout {
    public final Activity mActivity;
    public final RootLayoutDimensions mRootLayoutDimensions;

    public RootLayoutForActivityWithPopup(Activity activity, RootLayoutDimensions rootLayoutDimensions) {
        super(activity);
        this.mActivity = activity;
        this.mRootLayoutDimensions = rootLayoutDimensions;
    }

    private int getActionBarHeight() {
        ActionBar actionBar = this.mActivity.getActionBar();
        if (actionBar == null) {
            return 0;
        }
        return actionBar.getHeight();
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        // Uses the right edge, and the bottom edge plus the action-bar height. For example, right
        // 1080, bottom 1800 and a 144-pixel bar give 1080 by 1944; with no action bar, 0 is added.
        this.mRootLayoutDimensions.setScreenDimensions(i3, i4 + getActionBarHeight());
    }
}
