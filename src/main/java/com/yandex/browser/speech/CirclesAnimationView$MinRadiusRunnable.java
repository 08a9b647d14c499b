package com.yandex.browser.speech;

import android.view.View;

/**
 * Sets the circles' minimum radius from the measured image. Moved, body unchanged, out of
 * com.google.mlkit.common.sdkinternal.zzfApp (kind 26).
 */
final class CirclesAnimationView$MinRadiusRunnable implements Runnable {
    private final CirclesAnimationView circles;
    private final View view;

    CirclesAnimationView$MinRadiusRunnable(CirclesAnimationView circles, View view) {
        this.circles = circles;
        this.view = view;
    }

    @Override
    public void run() {
        View view4 = this.view;
        // Half of each dimension plus a 10 pixel margin, so the radius reaches past the
        // corners. For example, a 200x100 view gives 110 and 60, and sqrt(12100 + 3600) =
        // 125.3 is stored as 125. Odd sizes round down first, so 201/2 is 100.
        long measuredWidth = (view4.getMeasuredWidth() / 2) + 10;
        long measuredHeight = (view4.getMeasuredHeight() / 2) + 10;
        this.circles.mMinRadius = (long) Math.sqrt((measuredHeight * measuredHeight) + (measuredWidth * measuredWidth));
    }
}
