package com.yandex.quark.oknyx;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;

/**
 * Draws a filled or stroked circle of the given size around its center, moved by its translation.
 * Both Oknyx views use it, so it serves both artist interfaces; classId tells which view made it
 * (0 the quark view, 1 the classic one) and changes nothing in the drawing.
 */
public final class CircleArtist implements Artist, com.yandex.alicekit.core.artist.Artist {
    /** The gradients given to the artist are laid out in a box of this side. */
    private static final float GRADIENT_BOX_SIZE = 200.0f;

    public final int classId;
    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final PointF mCenter = new PointF();
    public final PointF mTranslation = new PointF();
    public float mWidth;
    public float mHeight;
    public float mRotation;
    public boolean mIsVisible;
    /** Draws the circle as a clipped paint, which keeps a gradient inside the circle's edge. */
    public boolean mShouldUseClipWorkaround;
    /** Set while a path-driven circle is shown over this one; the clip then applies. */
    public boolean shouldUseClipCircle;
    public Shader mGradient;
    private final Path mClipPath = new Path();

    public CircleArtist(int classId) {
        this.classId = classId;
    }

    public void setCenter(int x, int y) {
        mCenter.set(x, y);
        scaleGradientIfNeeded();
    }

    public void setSize(float width, float height) {
        mWidth = width;
        mHeight = height;
        scaleGradientIfNeeded();
    }

    /** Fits the gradient's box to the circle's current bounds. */
    public void scaleGradientIfNeeded() {
        if (mGradient == null) {
            return;
        }
        float size = Math.min(mWidth, mHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(size / GRADIENT_BOX_SIZE, size / GRADIENT_BOX_SIZE);
        matrix.postTranslate(mCenter.x - size / 2.0f, mCenter.y - size / 2.0f);
        mGradient.setLocalMatrix(matrix);
    }

    public void draw(Canvas canvas) {
        float radius = Math.min(mWidth, mHeight) / 2.0f;
        if (!mIsVisible || radius <= 0.0f) {
            return;
        }
        float cx = mCenter.x + mTranslation.x;
        float cy = mCenter.y + mTranslation.y;
        if (mShouldUseClipWorkaround && shouldUseClipCircle) {
            mClipPath.reset();
            mClipPath.addCircle(cx, cy, radius, Path.Direction.CW);
            int saved = canvas.save();
            canvas.clipPath(mClipPath);
            canvas.drawPaint(mPaint);
            canvas.restoreToCount(saved);
        } else {
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
    }

    public int getColor() {
        return mPaint.getColor();
    }

    @Override
    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public Paint.Style getPaintStyle() {
        return mPaint.getStyle();
    }

    @Override
    public void setPaintStyle(Paint.Style paintStyle) {
        mPaint.setStyle(paintStyle);
    }

    @Override
    public void setShader(LinearGradient shader) {
        mGradient = shader;
        scaleGradientIfNeeded();
        mPaint.setShader(shader);
    }

    @Override
    public void setVisible(boolean artistVisible) {
        mIsVisible = artistVisible;
    }

    @Override
    public void setSquareSize(float squareSizePx) {
        setSize(squareSizePx, squareSizePx);
    }

    @Override
    public void setRotation(float rotationDegrees) {
        mRotation = rotationDegrees;
    }

    @Override
    public void setAlpha(float alpha) {
        mPaint.setAlpha(Math.round(Math.max(0.0f, Math.min(1.0f, alpha)) * 255));
    }

    @Override
    public void setTranslation(float translationXPx, float translationYPx) {
        mTranslation.set(translationXPx, translationYPx);
    }

    @Override
    public void setStrokeWidth(float strokeWidthPx) {
        mPaint.setStrokeWidth(strokeWidthPx);
    }
}
