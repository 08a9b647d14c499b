/*
 * Draws one drawable through the Artist interface. setCenter, setTranslation and setRotation are
 * only stored here. draw applies them by moving the canvas to centre plus translation and rotating
 * it. It then lays the drawable's bounds symmetrically about that origin, so the drawable turns
 * around its own centre.
 */
package com.yandex.alicekit.core.artist;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

/**
 * Artist that draws a drawable at the given size, centred on a point, then rotated and translated.
 * Paint style, shader and stroke width have no meaning for a drawable and are ignored.
 */
public class DrawableArtist implements Artist {
    private final Drawable mDrawable;
    private final PointF mCenter = new PointF();
    private final PointF mTranslation = new PointF();
    private float mWidth;
    private float mHeight;
    /**
     * Starts false, so nothing is drawn until setVisible(true) is called.
     */
    public boolean mIsVisible;
    public float mRotation;

    public DrawableArtist(Drawable drawable) {
        mDrawable = drawable;
        // A drawable with no intrinsic size reports -1 here, which draw treats as nothing to draw
        // until setSize gives a positive size.
        mWidth = drawable.getIntrinsicWidth();
        mHeight = drawable.getIntrinsicHeight();
    }

    public void setCenter(float x, float y) {
        mCenter.set(x, y);
    }

    public void setSize(float width, float height) {
        mWidth = width;
        mHeight = height;
    }

    public void draw(Canvas canvas) {
        if (!mIsVisible || mWidth <= 0.0f || mHeight <= 0.0f) {
            return;
        }
        int saveCount = canvas.save();
        canvas.translate(mCenter.x + mTranslation.x, mCenter.y + mTranslation.y);
        canvas.rotate(mRotation);
        // Each edge is rounded on its own: a width of 101 gives -50 to 51, which is still 101
        // pixels.
        mDrawable.setBounds(Math.round(-mWidth / 2), Math.round(-mHeight / 2), Math.round(mWidth / 2), Math.round(mHeight / 2));
        mDrawable.draw(canvas);
        // Undoes the translate and rotate, so drawing that follows on the same canvas is not
        // affected.
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(float alpha) {
        // Clamps the value to 0..1, then scales it to 0..255; 0.5 becomes 127.5, which rounds to
        // 128.
        mDrawable.setAlpha(Math.round(Math.max(0.0f, Math.min(1.0f, alpha)) * 255));
    }

    @Override
    public void setColor(int color) {
        mDrawable.setTint(color);
    }

    @Override
    public void setPaintStyle(Paint.Style style) {
    }

    @Override
    public void setRotation(float degrees) {
        mRotation = degrees;
    }

    @Override
    public void setShader(LinearGradient shader) {
    }

    @Override
    public void setSquareSize(float size) {
        setSize(size, size);
    }

    @Override
    public void setStrokeWidth(float strokeWidth) {
    }

    @Override
    public void setTranslation(float x, float y) {
        mTranslation.set(x, y);
    }

    @Override
    public void setVisible(boolean visible) {
        mIsVisible = visible;
    }
}
