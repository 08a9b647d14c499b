/*
 * An immutable image value made of a drawable, its desired width and height, a scale type and a
 * background color. Two images are equal only when all five fields match.
 */
package com.yandex.suggest.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class SuggestImage {
    public final Drawable mDrawable;
    public final int mWidth;
    public final int mHeight;
    public final ImageView.ScaleType mScaleType;
    public final int mBackgroundColor;

    public SuggestImage(Drawable drawable, int desiredWidth, int desiredHeight, ImageView.ScaleType scaleType, int backgroundColor) {
        mDrawable = drawable;
        mWidth = desiredWidth;
        mHeight = desiredHeight;
        mScaleType = scaleType;
        mBackgroundColor = backgroundColor;
    }

    @Override
    public final boolean equals(Object o) {
        boolean ret;
        if (this == o) {
            ret = true;
        } else if (o != null && getClass() == o.getClass()) {
            SuggestImage image = (SuggestImage) o;
            // mDrawable is compared with equals, so it must be non-null here. The scale type is
            // compared by reference, which for an enum means the same constant, and null matches
            // null.
            ret = mWidth == image.mWidth && mHeight == image.mHeight && mBackgroundColor == image.mBackgroundColor && mDrawable.equals(image.mDrawable);
            if (ret && mScaleType == image.mScaleType) {
                ret = true;
            } else {
                ret = false;
            }
        } else {
            ret = false;
        }
        return ret;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier scheme with a null-safe scale type. For example, drawable hash 1,
        // width 2, height 3, null scale type and color 0 give ((1·31+2)·31+3)·31 = 31806, then
        // 31806·31+0 = 985986.
        int i = ((((mDrawable.hashCode() * 31) + mWidth) * 31) + mHeight) * 31;
        ImageView.ScaleType scaleType = mScaleType;
        return ((i + (scaleType != null ? scaleType.hashCode() : 0)) * 31) + mBackgroundColor;
    }
}
