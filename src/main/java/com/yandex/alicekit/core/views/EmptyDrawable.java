/*
 * Reserves space without drawing: a view sizes the drawable's slot from the width and height given
 * at construction. draw, setAlpha and setColorFilter do nothing.
 */
package com.yandex.alicekit.core.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A drawable that draws nothing but reports the given intrinsic size.
 */
public class EmptyDrawable extends Drawable {

    private final int mWidth;
    private final int mHeight;

    public EmptyDrawable(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Transparent tells the framework that this drawable covers nothing behind it.
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return mWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mHeight;
    }
}
