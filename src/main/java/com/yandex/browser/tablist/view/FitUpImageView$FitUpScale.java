/*
 * Scales a view's drawable so it fills the padded content area from the top-left corner,
 * recomputing only when a size changes or the view's matrix no longer equals the cached one.
 */
package com.yandex.browser.tablist.view;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

public final class FitUpImageView$FitUpScale implements FitUpImageView$Scale {
    public final Matrix mAutoScaleMatrix = new Matrix();
    /**
     * All four start at -1, so the first frame with valid sizes always computes a matrix.
     */
    public float mDrawableWidth = -1;
    public float mDrawableHeight = -1;
    public float mContentWidth = -1;
    public float mContentHeight = -1;

    @Override
    public final void onSetFrame(FitUpImageView view) {
        final Drawable drawable = view.getDrawable();

        if (drawable == null) {
            return;
        }

        final int drawableWidth = drawable.getIntrinsicWidth();
        final int drawableHeight = drawable.getIntrinsicHeight();
        final int contentWidth =
                view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        final int contentHeight =
                view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();

        // Skips zero or negative sizes, which also keeps the divisions below from dividing by
        // zero.
        if (drawableWidth <= 0 || drawableHeight <= 0 || contentWidth <= 0 || contentHeight <= 0) {
            return;
        }

        if (drawableWidth != mDrawableWidth || drawableHeight != mDrawableHeight
                || contentWidth != mContentWidth || contentHeight != mContentHeight
                || !mAutoScaleMatrix.equals(view.getImageMatrix())) {

            mDrawableWidth = drawableWidth;
            mDrawableHeight = drawableHeight;
            mContentWidth = contentWidth;
            mContentHeight = contentHeight;
            // Fits the width first, then grows until the height is covered. Example: a 200x100
            // drawable in a 300x300 area gives 1.5, its height of 150 is below 300, so the scale
            // becomes 3 and the image is 600x300 with the right side cut off.
            float scale = mContentWidth / mDrawableWidth;
            float scaledCrop = mDrawableHeight * scale;
            if (scaledCrop < mContentHeight) {
                scale *= mContentHeight / scaledCrop;
            }

            Matrix autoScaleMatrix = mAutoScaleMatrix;
            autoScaleMatrix.reset();
            autoScaleMatrix.postScale(scale, scale, 0f, 0f);
            view.setImageMatrix(autoScaleMatrix);
        }
    }
}
