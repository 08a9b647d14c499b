/*
 * Computes, once at construction, the pixel sizes, colors and gradient drawable used to lay out
 * stories progress bars and a tint, all from one activity's resources. Every value is final, so
 * later density or theme changes are not picked up by an existing instance.
 */
package com.yandex.divpro.stories.view;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.activity.ComponentActivity;
import androidx.core.os.BundleAppKt;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;

public final class DivStoriesAppearanceProvider {
    public final int progressBarColor;
    public final int progressBarCornerRadius;
    public final int progressBarHeight;
    public final int progressBarHorizontalMargins;
    public final int progressBarSpacing;
    public final int progressBarTopMargin;
    public final int progressBarProgressColor;
    public final int tintHeight;
    public final Drawable tintDrawable;

    public DivStoriesAppearanceProvider(ComponentActivity componentActivity) {
        // Each size below is given in dp and converted with these metrics by dpToPx, so the stored
        // pixel values depend on the density of the screen the activity runs on.
        DisplayMetrics displayMetrics = componentActivity.getResources().getDisplayMetrics();
        this.progressBarCornerRadius = LeftSheetDelegateApp.dpToPx(1, displayMetrics);
        this.progressBarHeight = LeftSheetDelegateApp.dpToPx(2, displayMetrics);
        this.progressBarSpacing = LeftSheetDelegateApp.dpToPx(4, displayMetrics);
        this.progressBarHorizontalMargins = LeftSheetDelegateApp.dpToPx(20, displayMetrics);
        this.progressBarTopMargin = LeftSheetDelegateApp.dpToPx(6, displayMetrics);
        // Colors are resolved through the activity, so its current theme applies to the lookup.
        this.progressBarColor = componentActivity.getColor(com.yandex.yazeka.R.color.stories_progress_bar);
        this.progressBarProgressColor = componentActivity.getColor(com.yandex.yazeka.R.color.white);
        this.tintHeight = LeftSheetDelegateApp.dpToPx(48, displayMetrics);
        this.tintDrawable = BundleAppKt.getDrawable(componentActivity, com.yandex.yazeka.R.drawable.stories_background_gradient);
    }
}
