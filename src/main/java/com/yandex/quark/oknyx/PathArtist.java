package com.yandex.quark.oknyx;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Draws a path scaled from its viewport (the path's bounds, unless overridden) to the given size,
 * centered on the given point and moved, turned and trimmed as set. Both Oknyx views use it, so
 * it serves both artist interfaces; classId tells which view made it and changes nothing in the
 * drawing.
 */
public class PathArtist implements Artist, com.yandex.alicekit.core.artist.Artist {
    public final int classId;
    public final Path mPath;
    public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean mIsVisible;
    /** Set when the path or its trim changed, so the drawn path is built again. */
    public boolean mIsPathDirty = true;
    public final RectF mBounds = new RectF();
    public final RectF mViewPort = new RectF();
    public boolean mIsViewPortOverridden;
    public final PointF mCenter = new PointF();
    public final PointF mTranslation = new PointF();
    public float mWidth;
    public float mHeight;
    public float mRotation;
    public float mTrimStart;
    public float mTrimEnd = 1.0f;
    public float mTrimOffset;
    private final Path mTrimmedPath = new Path();
    private final Path mDrawPath = new Path();
    private final Matrix mMatrix = new Matrix();
    private final PathMeasure mPathMeasure = new PathMeasure();

    public PathArtist(int classId) {
        this(new Path(), classId);
    }

    public PathArtist(Path path, int classId) {
        this.classId = classId;
        mPath = path;
        initBounds();
    }

    /** Takes the path's bounds as its viewport, unless the viewport is overridden. */
    public void initBounds() {
        mPath.computeBounds(mBounds, true);
        if (!mIsViewPortOverridden) {
            mViewPort.set(mBounds);
        }
    }

    /** Goes back to the path's bounds as the viewport. */
    public void overrideViewPort() {
        mIsViewPortOverridden = false;
        mViewPort.set(mBounds);
    }

    /** Draws the path as if it lay in a viewport of this size from the origin. */
    public void overrideViewPort(float width, float height) {
        mIsViewPortOverridden = true;
        mViewPort.set(0.0f, 0.0f, width, height);
    }

    public void setTrim(float start, float end, float offset) {
        mTrimStart = start;
        mTrimEnd = end;
        mTrimOffset = offset;
        mIsPathDirty = true;
    }

    public void setCenter(int x, int y) {
        mCenter.set(x, y);
    }

    public void setSize(float width, float height) {
        mWidth = width;
        mHeight = height;
    }

    public Paint getPaint() {
        return mPaint;
    }

    public void setPaint(Paint paint) {
        mPaint = paint;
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

    public void draw(Canvas canvas) {
        if (!mIsVisible || mViewPort.width() <= 0.0f || mViewPort.height() <= 0.0f) {
            return;
        }
        if (mIsPathDirty) {
            buildTrimmedPath();
            mIsPathDirty = false;
        }
        mMatrix.setTranslate(-mViewPort.centerX(), -mViewPort.centerY());
        mMatrix.postScale(mWidth / mViewPort.width(), mHeight / mViewPort.height());
        mMatrix.postRotate(mRotation);
        mMatrix.postTranslate(mCenter.x + mTranslation.x, mCenter.y + mTranslation.y);
        mTrimmedPath.transform(mMatrix, mDrawPath);
        canvas.drawPath(mDrawPath, mPaint);
    }

    /** Keeps the part of each contour from start to end (fractions of its length) shifted by offset. */
    private void buildTrimmedPath() {
        mTrimmedPath.reset();
        if (mTrimStart <= 0.0f && mTrimEnd >= 1.0f && mTrimOffset == 0.0f) {
            mTrimmedPath.set(mPath);
            return;
        }
        mPathMeasure.setPath(mPath, false);
        do {
            float length = mPathMeasure.getLength();
            float start = (mTrimStart + mTrimOffset) % 1.0f;
            float end = (mTrimEnd + mTrimOffset) % 1.0f;
            if (start < 0.0f) {
                start += 1.0f;
            }
            if (end < 0.0f) {
                end += 1.0f;
            }
            if (mTrimEnd - mTrimStart >= 1.0f) {
                mPathMeasure.getSegment(0.0f, length, mTrimmedPath, true);
            } else if (start <= end) {
                mPathMeasure.getSegment(start * length, end * length, mTrimmedPath, true);
            } else {
                mPathMeasure.getSegment(start * length, length, mTrimmedPath, true);
                mPathMeasure.getSegment(0.0f, end * length, mTrimmedPath, true);
            }
        } while (mPathMeasure.nextContour());
    }
}
