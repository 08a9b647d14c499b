/*
 * Sizes and shows a strip view matching the navigation bar inset on the bottom, left or right
 * edge, hiding it when there is none. A bottom bar takes precedence over side bars, and side bars
 * are checked left first.
 */
package com.yandex.browser.ui.insets;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

import com.yandex.yazeka.R;

public class NavBarView extends SystemBarView {
    public NavBarView(Activity activity) {
        super(activity);
        setId(R.id.bro_nav_bar_view);
    }

    @Override // com.yandex.browser.ui.insets.SystemBarView
    public final void applyInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        view.setVisibility(0);
        // Type 2 is the navigation bars inset type.
        Insets insets = windowInsetsCompat.getInsets(2);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        int bottom = insets.bottom;
        int cutoutLeft = 0;
        // A bottom bar is sized through SystemBarView.setSize with gravity 80 (bottom), its height
        // and the cutout's left and right safe insets, which are 0 without a cutout.
        if (bottom != 0) {
            DisplayCutoutCompat displayCutout = windowInsetsCompat.getDisplayCutout();
            int cutoutRight;
            if (displayCutout != null) {
                DisplayCutoutCompat mDisplayCutout = displayCutout;
                int safeInsetLeft = mDisplayCutout.getSafeInsetLeft();
                cutoutLeft = safeInsetLeft;
                cutoutRight = mDisplayCutout.getSafeInsetRight();
            } else {
                cutoutRight = 0;
            }
            SystemBarView.setSize(view, 80, bottom, cutoutLeft, cutoutRight);
        } else {
            int left = insets.left;
            // Side bars span the full height (-1, MATCH_PARENT); example: bottom 0, left 0, right
            // 126 gives a right-gravity strip 126 pixels wide.
            if (left != 0) {
                layoutParams.gravity = 3;
                layoutParams.width = left;
                layoutParams.height = -1;
            } else {
                int right = insets.right;
                if (right != 0) {
                    layoutParams.gravity = 5;
                    layoutParams.width = right;
                    layoutParams.height = -1;
                } else {
                    // With no navigation bar inset the view is hidden (8 is View.GONE).
                    view.setVisibility(8);
                }
            }
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        }
    }

    @Override
    public int getBackgroundColor() {
        return mColor;
    }

    public float getDim() {
        return mDim;
    }

    @Override
    public void setBackgroundColor(int i) {
        super.setBackgroundColor(i);
    }
}
