/*
 * Sizes a strip view to cover the display cutout's safe inset on one edge, or hides it when the
 * insets report no cutout. Only one edge is used: left, then top, then right, then bottom, with
 * the first nonzero safe inset winning.
 */
package com.yandex.browser.ui.insets;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

public class CutoutBarView extends SystemBarView {
    public CutoutBarView(Activity activity) {
        super(activity);
    }

    @Override // com.yandex.browser.ui.insets.SystemBarView
    public final void applyInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        DisplayCutoutCompat displayCutout = windowInsetsCompat.getDisplayCutout();
        // Without a cutout the view is hidden (8 is View.GONE) and its layout params stay
        // untouched.
        if (displayCutout == null) {
            view.setVisibility(8);
            return;
        }
        DisplayCutoutCompat mDisplayCutout = displayCutout;

        view.setVisibility(0);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        int safeInsetLeft = mDisplayCutout.getSafeInsetLeft();
        // Gravity 3, 48, 5 and 80 are Gravity LEFT, TOP, RIGHT and BOTTOM, and -1 is MATCH_PARENT,
        // so side strips span the full height and top or bottom strips the full width.
        if (safeInsetLeft != 0) {
            layoutParams.gravity = 3;
            layoutParams.width = safeInsetLeft;
            layoutParams.height = -1;
        } else {
            int safeInsetTop = mDisplayCutout.getSafeInsetTop();
            // Example: safe insets left 0 and top 90 give a top strip 90 pixels tall across the
            // whole width; any right or bottom inset is then ignored.
            if (safeInsetTop != 0) {
                layoutParams.gravity = 48;
                layoutParams.width = -1;
                layoutParams.height = safeInsetTop;
            } else {
                int safeInsetRight = mDisplayCutout.getSafeInsetRight();
                if (safeInsetRight != 0) {
                    layoutParams.gravity = 5;
                    layoutParams.width = safeInsetRight;
                    layoutParams.height = -1;
                } else {
                    int safeInsetBottom = mDisplayCutout.getSafeInsetBottom();
                    if (safeInsetBottom != 0) {
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = safeInsetBottom;
                    } else {
                        // A cutout whose four safe insets are all zero also hides the view, though
                        // the params are still reapplied below.
                        view.setVisibility(8);
                    }
                }
            }
        }
        view.setLayoutParams(layoutParams);
        view.requestLayout();
    }

    @Override
    public int getBackgroundColor() {
        return mColor;
    }

    public float getDim() {
        return mDim;
    }
}
