/*
 * Holds a pinch's focus point and spread, as built by ZoomableLayout.getScaleData, and also drives
 * a horizontal shake whose offsets come from the same three fields.
 */
package ru.yandex.mt.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

public final class ZoomableLayout$ScaleData {

    public float focusX;
    public float focusY;
    public float distance;

    public ZoomableLayout$ScaleData(float focusX, float focusY, float distance) {
        this.focusX = focusX;
        this.focusY = focusY;
        this.distance = distance;
    }

    public ZoomableLayout$ScaleData(@NonNull Context context) {
        final float density = context.getResources().getDisplayMetrics().density;

        // Converts 2, 5 and 8 dp to pixels; at density 2 that is 4, 10 and 16 px.
        this.focusX = 2.0f * density;
        this.focusY = 5.0f * density;
        this.distance = 8.0f * density;
    }

    /**
     * Анимация покачивания view по горизонтали.
     */
    public void animate(@NonNull View viewActivity) {
        final AnimatorSet set = new AnimatorSet();
        set.setDuration(600);

        // Keyframes step down from distance to focusY to focusX and end at 0, so the swing narrows
        // and the view returns to its rest position.
        set.playTogether(
                ObjectAnimator.ofFloat(viewActivity, View.TRANSLATION_X, 0f, distance, -distance, distance, -distance, focusY, -focusY, focusX, -focusX, 0f)
        );
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.start();
    }
}
