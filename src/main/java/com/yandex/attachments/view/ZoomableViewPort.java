/*
 * Fits content of a base size into a container rectangle and tracks a user zoom on top of that
 * fit. The display rectangle is the base size times mZoom times mScale, anchored at mLeftTop. clip
 * recomputes the fit scale, bounds the zoom, applies it through zoomBy about mZoomFocus, then
 * shifts mLeftTop so the content fills or is centered in the container.
 */
package com.yandex.attachments.view;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A viewport with zoom handling
 */
public final class ZoomableViewPort {

    /**
     * Scratch rect returned by getDisplayRect; each call overwrites it, and the copy constructor
     * does not copy it.
     */
    public final RectF mSupportRect = new RectF();

    public final PointF mBaseSize = new PointF();
    public final PointF mLeftTop = new PointF();
    public final PointF mZoomFocus = new PointF();
    public final PointF mDragAnchor = new PointF();
    public float mZoom = 1.f;
    /**
     * Fit scale set by clip; it stays zero until clip runs.
     */
    public float mScale;

    public ZoomableViewPort(final ZoomableViewPort other) {
        mZoomFocus.set(other.mZoomFocus);
        mDragAnchor.set(other.mDragAnchor);
        mBaseSize.set(other.mBaseSize);
        mLeftTop.set(other.mLeftTop);
        mZoom = other.mZoom;
        mScale = other.mScale;
    }

    public ZoomableViewPort(final RectF contentRect, final RectF containerRect) {
        mZoomFocus.set(containerRect.centerX(), containerRect.centerY());
        mDragAnchor.set(mZoomFocus);
        mBaseSize.set(contentRect.width(), contentRect.height());
        // With mLeftTop at the origin and mZoom at 1, this clip centers the fitted content in the
        // container.
        clip(containerRect);
    }

    public final void clip(final RectF containerRect) {
        if (mZoom < 1f) {
            mZoom = 1f;
        }
        // The target zoom is kept in a local so that mZoom changes only through zoomBy, which also
        // moves mLeftTop.
        float zoom = mZoom;

        final float aspect = mBaseSize.x / mBaseSize.y;
        // Example: content 400x200 in a 200x200 container gives scale 0.5 and height 100, which
        // fits; the scaled width is 200 against a maximum of 400, so zoom is capped at 2.
        if (aspect > 1f) {
            // fit width first, then test height
            mScale = containerRect.width() / mBaseSize.x;
            final float thus = mBaseSize.y * mScale;
            if (thus > containerRect.height()) {
                mScale *= containerRect.height() / thus;
            }
            // limit zoom to twice the container width
            final float scaledWidth = mScale * mBaseSize.x;
            final float maxWidth = 2f * containerRect.width();
            if (zoom * scaledWidth > maxWidth) {
                zoom = maxWidth / scaledWidth;
            }
        } else {
            // fit height first, then test width
            mScale = containerRect.height() / mBaseSize.y;
            final float thus = mBaseSize.x * mScale;
            if (thus > containerRect.width()) {
                mScale *= containerRect.width() / thus;
            }
            // limit zoom to twice the container height
            final float scaledHeight = mScale * mBaseSize.y;
            final float maxHeight = 2f * containerRect.height();
            if (zoom * scaledHeight > maxHeight) {
                zoom = maxHeight / scaledHeight;
            }
        }

        // Applied after the dimension cap, so the result always lies within 0.25 to 2.
        if (zoom < .25f) {
            zoom = .25f;
        } else if (zoom > 2f) {
            zoom = 2f;
        }

        // Passed as a ratio because zoomBy multiplies mZoom by it.
        zoomBy(zoom / mZoom);


        // apply trim to container bounds
        final RectF displayRect = getDisplayRect();
        final float dx;
        // Wider content is pulled back only when it leaves an empty margin, so a pan within bounds
        // is kept.
        if (displayRect.width() > containerRect.width()) {
            if (displayRect.right < containerRect.right) {
                // shift right if right margin is empty
                dx = containerRect.right - displayRect.right;
            } else if (displayRect.left > containerRect.left) {
                // shift left if left margin is empty
                dx = containerRect.left - displayRect.left;
            } else {
                dx = 0f;
            }
        } else {
            // center-align if content rect is smaller or equal
            // to the container
            dx = containerRect.centerX() - displayRect.centerX();
        }

        final float dy;
        if (displayRect.height() > containerRect.height()) {
            if (displayRect.bottom < containerRect.bottom) {
                dy = containerRect.bottom - displayRect.bottom;
            } else if (displayRect.top > containerRect.top) {
                dy = containerRect.top - displayRect.top;
            } else {
                dy = 0f;
            }
        } else {
            dy = containerRect.centerY() - displayRect.centerY();
        }
        mLeftTop.offset(dx, dy);
    }

    public final RectF getDisplayRect() {
        final float zoom = mZoom * mScale;
        float x0 = mLeftTop.x;
        float y0 = mLeftTop.y;
        float x1 = mBaseSize.x * zoom + x0;
        float y1 = mBaseSize.y * zoom + y0;
        mSupportRect.set(x0, y0, x1, y1);
        return mSupportRect;
    }

    /**
     * Scales the distance from the focus to mLeftTop, keeping the focus point fixed: focus 100,
     * left 0 and scale 2 give left -100.
     */
    public final void zoomBy(final float scale) {
        mZoom *= scale;
        final float dx = (mZoomFocus.x - mLeftTop.x) * scale;
        final float dy = (mZoomFocus.y - mLeftTop.y) * scale;

        mLeftTop.set(mZoomFocus.x - dx, mZoomFocus.y - dy);
    }
}
