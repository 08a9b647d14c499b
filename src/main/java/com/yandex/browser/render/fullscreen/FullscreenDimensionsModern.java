/*
 * Computes the rectangle left for fullscreen content by shrinking the render surface area by
 * system bar insets and display cutout safe insets. getFullscreenSize reads the insets and cutouts
 * fields at call time, so they must be updated before a size is asked for.
 */
package com.yandex.browser.render.fullscreen;

import android.graphics.Rect;

import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;

import com.yandex.browser.render.RenderDimensionsDelegate;
import com.yandex.browser.tabs.controls.RenderDimensionsDelegateImpl;

import org.chromium.chrome.browser.fullscreen.FullscreenOptions;

public final class FullscreenDimensionsModern implements FullscreenDimensions {
    public final RenderDimensionsDelegate renderDimensionsDelegate;
    public Insets insets;
    /**
     * Null means no cutout; then only the insets chosen by the options shape the result.
     */
    public DisplayCutoutCompat cutouts;

    public FullscreenDimensionsModern(RenderDimensionsDelegateImpl renderDimensionsDelegate) {
        this.renderDimensionsDelegate = renderDimensionsDelegate;
        this.insets = Insets.NONE;
    }

    public final Rect getFullscreenSize(FullscreenOptions options) {
        // A copy, so shrinking it never changes the delegate's surface area.
        Rect surfaceArea = new Rect(((RenderDimensionsDelegateImpl)this.renderDimensionsDelegate).surfaceArea);
        int insetLeft = this.insets.left;
        int insetTop = this.insets.top;
        int insetRight = this.insets.right;
        int insetBottom = this.insets.bottom;
        Rect fullscreenRect = new Rect();
        if (options != null) {
            if (options.showNavigationBar) {
                // Left, right and bottom margins come from the insets; top stays 0 unless the
                // status bar is shown.
                fullscreenRect.set(insetLeft, 0, insetRight, insetBottom);
            }
            if (options.showStatusBar) {
                fullscreenRect.top = insetTop;
            }
        }
        if (this.cutouts != null) {
            DisplayCutoutCompat displayCutout = this.cutouts;
            // Each margin becomes the larger of the bar inset and the cutout safe inset. Example:
            // surface 0,0,1080,2400 with both bars shown, insets top 80 and bottom 100, and cutout
            // safe top 120 give margins 0,120,0,100 and the result 0,120,1080,2300.
            fullscreenRect.left = Math.max(fullscreenRect.left, displayCutout.getSafeInsetLeft());
            fullscreenRect.top = Math.max(fullscreenRect.top, displayCutout.getSafeInsetTop());
            fullscreenRect.right = Math.max(fullscreenRect.right, displayCutout.getSafeInsetRight());
            fullscreenRect.bottom = Math.max(fullscreenRect.bottom, displayCutout.getSafeInsetBottom());
        }

        surfaceArea.left += fullscreenRect.left;
        surfaceArea.top += fullscreenRect.top;
        surfaceArea.right -= fullscreenRect.right;
        surfaceArea.bottom -= fullscreenRect.bottom;
        return surfaceArea;
    }

}
