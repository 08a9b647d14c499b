/*
 * Setting an image or resizing rebuilds both viewports from the drawable's rect and the container
 * rect, and drops any running animation and gesture state. Pinches and drags change
 * mCurrentViewport in place, and applyViewport turns it into the image matrix. When a drag or
 * pinch lifts, a copy of the viewport is clipped against the container, and the view animates to
 * that copy. The view calls onActionEnd only when such an animation ends.
 */
package com.yandex.attachments.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.yandex.browser.ui.TouchGestureListener;

/**
 * An image view that fits its image into the view, zooms it with two fingers or a double tap and
 * drags it while zoomed. mBaseViewport is the fitted image, mCurrentViewport what is shown.
 * mState: 1 idle, 2 dragging, 3 zooming, 4 animating. While mZoomLocked, touches only click.
 */
public class ZoomableImageView extends ImageView {

    /**
     * The length of every animation that animateTransform runs.
     */
    public static final long ANIMATION_DURATION_MS = 200L;

    public ZoomableViewPort mBaseViewport;
    public ZoomableViewPort mCurrentViewport;
    /**
     * The state becomes 3 when a pinch begins, 2 on a one-finger move while zoomed, and 4 while
     * animating. It returns to 1 when an animation ends or the viewports are reset.
     */
    public int mState = 1;
    public boolean mZoomLocked;

    /** Space kept free around the fitted image, inside the view's padding. */
    public int mCustomPaddingLeft;
    public int mCustomPaddingTop;
    public int mCustomPaddingRight;
    public int mCustomPaddingBottom;

    /**
     * One matrix is rebuilt in place on each apply.
     */
    private final Matrix mMatrix = new Matrix();
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleGestureDetector;
    /**
     * Only the animation stored here may finish. Its end listener returns early for any other
     * animator.
     */
    private ValueAnimator mAnimator;
    /**
     * The previous touch point; each drag step moves the image by the difference from it.
     */
    private float mLastX;
    private float mLastY;

    public ZoomableImageView(final Context context) {
        this(context, null);
    }

    public ZoomableImageView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomableImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // ImageView uses the image matrix only with the MATRIX scale type, so without it
        // applyViewport would have no effect.
        setScaleType(ScaleType.MATRIX);
        mGestureDetector = new GestureDetector(context, new TouchGestureListener(this, 5));
        mScaleGestureDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScaleBegin(ScaleGestureDetector detector) {
                        // Marking the zoom here stops ACTION_MOVE from dragging during the pinch,
                        // and lets the lift settle the result.
                        mState = 3;
                        return mCurrentViewport != null;
                    }

                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        mCurrentViewport.mZoomFocus.set(detector.getFocusX(), detector.getFocusY());
                        // The scale factor is relative to the previous scale event, so the zoom
                        // accumulates: two calls of 1.1 give 1.21.
                        mCurrentViewport.zoomBy(detector.getScaleFactor());
                        applyViewport();
                        return true;
                    }
                });
    }

    public int getCustomPaddingLeft() {
        return mCustomPaddingLeft;
    }

    public int getCustomPaddingTop() {
        return mCustomPaddingTop;
    }

    public int getCustomPaddingRight() {
        return mCustomPaddingRight;
    }

    public int getCustomPaddingBottom() {
        return mCustomPaddingBottom;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image always starts from the fitted viewport, unzoomed.
        resetViewports();
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        resetViewports();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size changes the container rect. Before layout the container is empty, so both
        // viewports stay null.
        resetViewports();
    }

    /** The drawable's own bounds, empty without a drawable. */
    public RectF getDrawableRect() {
        final Drawable drawable = getDrawable();
        if (drawable == null) {
            return new RectF();
        }
        // A drawable without an intrinsic size reports -1, which gives an empty rect and no
        // viewports.
        return new RectF(0f, 0f, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    /** Where the image is shown now, in the view's content coordinates. */
    public RectF getCurrentDisplayRect() {
        // This is a copy, so changing it does not move the image.
        return mCurrentViewport == null ? new RectF() : new RectF(mCurrentViewport.getDisplayRect());
    }

    /** Called once a zoom, drag or animation has settled. */
    public void onActionEnd() {
    }

    /** Moves the shown image from one viewport to the other, then fits it into the view. */
    public void animateTransform(final ZoomableViewPort from, final ZoomableViewPort to) {
        // Cancelling first clears mAnimator, so the old animation's end listener returns without
        // applying its end.
        cancelAnimation();
        // Both ends are copied, because "from" is often mCurrentViewport itself, which every frame
        // changes.
        final ZoomableViewPort start = new ZoomableViewPort(from);
        final ZoomableViewPort end = new ZoomableViewPort(to);
        mCurrentViewport = new ZoomableViewPort(from);
        mState = 4;
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_DURATION_MS);
        animator.addUpdateListener(animation -> {
            final float t = (float) animation.getAnimatedValue();
            final ZoomableViewPort current = mCurrentViewport;
            // Linear blend: start zoom 1, end zoom 2 and t 0.25 give 1.25. The zoom focus is not
            // blended.
            current.mZoom = start.mZoom + (end.mZoom - start.mZoom) * t;
            current.mScale = start.mScale + (end.mScale - start.mScale) * t;
            current.mLeftTop.set(start.mLeftTop.x + (end.mLeftTop.x - start.mLeftTop.x) * t,
                    start.mLeftTop.y + (end.mLeftTop.y - start.mLeftTop.y) * t);
            applyViewport();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // ValueAnimator also calls onAnimationEnd after cancel, and this check makes a
                // cancelled animation do nothing here.
                if (mAnimator != animation) {
                    return;
                }
                mAnimator = null;
                mCurrentViewport = end;
                // The end viewport is clipped again against the container as it is at the end of
                // the animation.
                end.clip(getContainerRect());
                applyViewport();
                mState = 1;
                onActionEnd();
            }
        });
        mAnimator = animator;
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With zoom locked or no image, ImageView's own handling gets the touch.
        if (mZoomLocked || mCurrentViewport == null) {
            return super.onTouchEvent(event);
        }
        // Both detectors see each event before the switch, so a pinch start has already set state
        // 3 when ACTION_MOVE checks it.
        mScaleGestureDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag moves the image only while it is zoomed in and no pinch is going on.
                if (event.getPointerCount() == 1 && mState != 3 && mState != 4
                        && mCurrentViewport.mZoom > 1f) {
                    mState = 2;
                    // If the last x was 100 and the finger is now at 112, the image moves 12 px
                    // right.
                    mCurrentViewport.mLeftTop.offset(event.getX() - mLastX, event.getY() - mLastY);
                    applyViewport();
                }
                // The point is updated even when nothing is dragged, so a later drag does not
                // jump.
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a drag or a pinch settles. A plain tap leaves the state at 1, and a lift
                // during an animation does not restart it.
                if (mState == 2 || mState == 3) {
                    final ZoomableViewPort settled = new ZoomableViewPort(mCurrentViewport);
                    settled.clip(getContainerRect());
                    animateTransform(mCurrentViewport, settled);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The field is cleared before cancel, because cancel ends the animator at once, and the end
     * listener must then see a mismatch.
     */
    private void cancelAnimation() {
        final ValueAnimator animator = mAnimator;
        mAnimator = null;
        if (animator != null) {
            animator.cancel();
        }
    }

    private RectF getContainerRect() {
        // The view's content box. For example, with a width of 1080, no padding and 16 of custom
        // padding on each side, the container runs from 16 to 1064.
        final float width = getWidth() - getPaddingLeft() - getPaddingRight();
        final float height = getHeight() - getPaddingTop() - getPaddingBottom();
        return new RectF(mCustomPaddingLeft, mCustomPaddingTop,
                width - mCustomPaddingRight, height - mCustomPaddingBottom);
    }

    private void resetViewports() {
        cancelAnimation();
        mState = 1;
        final RectF content = getDrawableRect();
        final RectF container = getContainerRect();
        // With null viewports, touches fall through to ImageView and applyViewport does nothing.
        if (content.isEmpty() || container.isEmpty()) {
            mBaseViewport = null;
            mCurrentViewport = null;
            return;
        }
        mBaseViewport = new ZoomableViewPort(content, container);
        mCurrentViewport = new ZoomableViewPort(mBaseViewport);
        applyViewport();
    }

    private void applyViewport() {
        final ZoomableViewPort viewport = mCurrentViewport;
        if (viewport == null) {
            return;
        }
        // The fit scale times the zoom: a fit of 0.5 and a zoom of 2 draw the image at 1.0. The
        // translation is applied after the scale, so mLeftTop is in view pixels.
        final float scale = viewport.mZoom * viewport.mScale;
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate(viewport.mLeftTop.x, viewport.mLeftTop.y);
        setImageMatrix(mMatrix);
        invalidate();
    }
}
