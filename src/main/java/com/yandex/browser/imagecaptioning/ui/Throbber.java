/*
 * Shows or hides a loading indicator: making it visible shows the container and spins the icon
 * endlessly, one full turn every 300 ms; hiding collapses the container and cancels the spin.
 */
package com.yandex.browser.imagecaptioning.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;

public final class Throbber {
    public ObjectAnimator animation;
    public final View container;
    public final ImageView icon;

    public Throbber(View view, ImageView imageView) {
        this.container = view;
        this.icon = imageView;
    }

    public final void setVisible(boolean z) {
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden throbber takes no space.
        this.container.setVisibility(z ? 0 : 8);
        if (z) {
            ObjectAnimator animation = ObjectAnimator.ofFloat(this.icon, View.ROTATION, new float[]{0.0f, 360.0f});
            animation.setDuration(300);
            animation.setRepeatCount(-1);
            animation.start();
            this.animation = animation;
            return;
        }
        ValueAnimator animation2 = this.animation;
        if (animation2 != null) {
            animation2.cancel();
        }
        this.animation = null;
    }
}
