/*
 * Shows a zoomable image with a rectangular crop frame that the user can move or resize by touch,
 * kept inside the visible part of the image. Measuring stores the content size, and layout, the
 * end of a base-class gesture and setCrop all call setupLayout. setupLayout rebuilds mImageRect
 * from the current display rect and clamps mFrameRect into it with calculateFrameRect, then marks
 * the view initialized. onDraw paints the frame and four corner handles, and onTouchEvent edits
 * mFrameRect in place. Touches that grab no part of the frame, and any second pointer, go to
 * ZoomableImageView.
 */
package com.yandex.attachments.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.yandex.alicekit.core.utils.SizeKt;
import com.yandex.attachments.view.ZoomableImageView;

public class CropableImageView extends ZoomableImageView {

    public static final int MIN_FRAME_SIZE = SizeKt.dp(50);
    public static final int FRAME_STROKE_WEIGHT = SizeKt.dp(1);
    public static final int HANDLE_CORNER_STROKE_WEIGHT = SizeKt.dp(5);
    public static final int CORNERS_ROUND_RADIUS = SizeKt.dp(0);
    public static final int HANDLE_CORNER_TOUCHABLE_RADIUS = SizeKt.dp(20);

    /**
     * Shared by the outline and the corner strokes, so onDraw sets style, width and color again
     * before each of the two drawing passes.
     */
    public final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path mDrawPath = new Path();
    /**
     * Set on ACTION_DOWN and read on each ACTION_MOVE to decide which edges follow the finger.
     * NONE hands moves to the base class.
     */
    public int mTouchState = TouchStateCrop.NONE;
    /**
     * Content size inside the view padding, stored by onMeasure and passed to setupLayout.
     */
    public int mViewWidth;
    public int mViewHeight;
    /**
     * Visible image area in view coordinates. It bounds every frame edit.
     */
    public RectF mImageRect;
    /**
     * Stays false until setupLayout succeeds. Until then onDraw draws no frame and onTouchEvent
     * passes everything to the base class.
     */
    public boolean mIsInitialized;
    /**
     * Previous pointer position. Each move applies only the delta since the last event, so drags
     * are incremental.
     */
    public float mLastX;
    public float mLastY;
    public RectF mFrameRect;

    /** Which part of the crop frame a touch grabbed. */
    private static final class TouchStateCrop {
        /**
         * NONE means the touch belongs to the zooming base view rather than to the frame.
         */
        static final int NONE = 1;
        static final int INSIDE = 2;
        static final int TOP_LEFT = 3;
        static final int TOP_RIGHT = 4;
        static final int BOTTOM_LEFT = 5;
        static final int BOTTOM_RIGHT = 6;
    }

    public CropableImageView(final Context context) {
        super(context);
    }

    public CropableImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CropableImageView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The frame is given in drawable pixels. It is scaled by display width over drawable width and
     * offset by the display origin. For example, with display left 100, display width 500 and
     * drawable width 1000, the scale is 0.5 and frame.left 200 maps to 100 + 200 * 0.5 = 200. A
     * null frame resets the crop to the whole visible image.
     */
    public void setCrop(final RectF frame) {
        if (frame == null) {
            mFrameRect = null;
            setupLayout(mViewWidth, mViewHeight);
        } else {
            // Runs first so mImageRect reflects the current display rect before the mapped frame
            // is clamped into it.
            setupLayout(mViewWidth, mViewHeight);
            RectF baseFrameRect = getCurrentDisplayRect();
            RectF drawableRect = getDrawableRect();
            // Only the horizontal ratio is used, for both axes, which assumes the image is scaled
            // uniformly.
            float imageScale = baseFrameRect.width() / drawableRect.width();
            RectF resultRect = new RectF(
                    baseFrameRect.left + frame.left * imageScale,
                    baseFrameRect.top + frame.top * imageScale,
                    baseFrameRect.left + frame.right * imageScale,
                    baseFrameRect.top + frame.bottom * imageScale
            );
            mFrameRect = calculateFrameRect(mImageRect, resultRect);
            invalidate();
        }
    }

    /**
     * Compares squared distance with the squared radius, so no square root is needed, and the
     * boundary counts as inside. A touch 12 px right of and 16 px below the handle gives 144 + 256
     * = 400, which is inside a 20 px radius.
     */
    public static boolean isTouchInsideCornerHandle(float touchX, float touchY, float handleX, float handleY) {
        final float deltaX = touchX - handleX;
        final float deltaY = touchY - handleY;
        final float distanceSquared = deltaX * deltaX + deltaY * deltaY;
        return distanceSquared <= HANDLE_CORNER_TOUCHABLE_RADIUS * HANDLE_CORNER_TOUCHABLE_RADIUS;
    }

    /**
     * Reuses the single mDrawPath, so each returned path is overwritten by the next call and must
     * be drawn before calling again.
     */
    public final Path calculateSingleCornerDrawPath(float tx1, float ty1, float tx2, float ty2, float tx3, float ty3) {
        final Path path = mDrawPath;
        path.reset();
        path.moveTo(tx1, ty1);
        path.lineTo(tx2, ty2);
        path.lineTo(tx3, ty3);
        return path;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Without a drawable there is no display rect to fit the frame to, so layout leaves the
        // frame untouched.
        if (getDrawable() == null) {
            return;
        }
        setupLayout(mViewWidth, mViewHeight);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        mViewWidth = width - getPaddingLeft() - getPaddingRight();
        mViewHeight = height - getPaddingTop() - getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The image is drawn first, so the frame and handles appear on top of it.
        super.onDraw(canvas);

        if (!mIsInitialized) {
            return;
        }

        Paint paint = mFramePaint;
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0x33FFCC00);
        paint.setStrokeWidth(FRAME_STROKE_WEIGHT);
        canvas.drawRoundRect(mFrameRect, CORNERS_ROUND_RADIUS, CORNERS_ROUND_RADIUS, paint);

        float frameLineHalf = FRAME_STROKE_WEIGHT * 0.5f;
        float cornerLineHalf = HANDLE_CORNER_STROKE_WEIGHT * 0.5f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(HANDLE_CORNER_STROKE_WEIGHT);
        paint.setColor(0xFFFFCC00);

        final RectF frameRect = mFrameRect;

        // Insets each corner by half the corner stroke minus half the frame stroke, so the outer
        // edge of the thick handle lines up with the outer edge of the thin outline. Widths of 1
        // and 5 px give an inset of 2.5 - 0.5 = 2 px.
        final float left = frameRect.left + cornerLineHalf - frameLineHalf;
        final float top = frameRect.top + cornerLineHalf - frameLineHalf;
        final float right = frameRect.right - cornerLineHalf + frameLineHalf;
        final float bottom = frameRect.bottom - cornerLineHalf + frameLineHalf;

        // Each handle is an L whose two arms are HANDLE_CORNER_TOUCHABLE_RADIUS long, so the drawn
        // size matches the area that responds to touch.
        canvas.drawPath(calculateSingleCornerDrawPath(left, top + HANDLE_CORNER_TOUCHABLE_RADIUS,
                left, top, left + HANDLE_CORNER_TOUCHABLE_RADIUS, top), paint);
        canvas.drawPath(calculateSingleCornerDrawPath(left, bottom - HANDLE_CORNER_TOUCHABLE_RADIUS,
                left, bottom, left + HANDLE_CORNER_TOUCHABLE_RADIUS, bottom), paint);
        canvas.drawPath(calculateSingleCornerDrawPath(right - HANDLE_CORNER_TOUCHABLE_RADIUS, top,
                right, top, right, top + HANDLE_CORNER_TOUCHABLE_RADIUS), paint);
        canvas.drawPath(calculateSingleCornerDrawPath(right, bottom - HANDLE_CORNER_TOUCHABLE_RADIUS,
                right, bottom, right - HANDLE_CORNER_TOUCHABLE_RADIUS, bottom), paint);

        paint.setPathEffect(null);
    }

    @Override
    public final void onActionEnd() {
        if (getDrawable() != null) {
            setupLayout(mViewWidth, mViewHeight);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!mIsInitialized || !isEnabled()) {
            return super.onTouchEvent(event);
        }

        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            // This case only records the start point and picks a touch state. It then breaks out
            // to the base class, so the base class also sees the down event.
            case MotionEvent.ACTION_DOWN:
                invalidate();
                mLastX = event.getX();
                mLastY = event.getY();

                float touchX = event.getX();
                float touchY = event.getY();
                // Corners are tested in a fixed order, so where handle circles overlap on a small
                // frame, the earlier corner wins. A touch inside the frame but away from the
                // corners moves the whole frame.
                if (isTouchInsideCornerHandle(touchX, touchY, mFrameRect.left, mFrameRect.top)) {
                    mTouchState = TouchStateCrop.TOP_LEFT;
                } else if (isTouchInsideCornerHandle(touchX, touchY, mFrameRect.right, mFrameRect.top)) {
                    mTouchState = TouchStateCrop.TOP_RIGHT;
                } else if (isTouchInsideCornerHandle(touchX, touchY, mFrameRect.left, mFrameRect.bottom)) {
                    mTouchState = TouchStateCrop.BOTTOM_LEFT;
                } else if (isTouchInsideCornerHandle(touchX, touchY, mFrameRect.right, mFrameRect.bottom)) {
                    mTouchState = TouchStateCrop.BOTTOM_RIGHT;
                } else if ((mFrameRect.left <= touchX && mFrameRect.right >= touchX) &&
                        (mFrameRect.top <= touchY && mFrameRect.bottom >= touchY)) {
                    mTouchState = TouchStateCrop.INSIDE;
                } else {
                    mTouchState = TouchStateCrop.NONE;
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lets ancestors intercept touches again, undoing the request made during a drag.
                getParent().requestDisallowInterceptTouchEvent(false);
                super.onTouchEvent(event);

                mTouchState = TouchStateCrop.NONE;
                invalidate();
                return true;

            case MotionEvent.ACTION_MOVE:
                // A drag that started outside the frame is left to the base class for panning.
                if (mTouchState == TouchStateCrop.NONE) {
                    return super.onTouchEvent(event);
                }

                float deltaX = event.getX() - mLastX;
                float deltaY = event.getY() - mLastY;

                switch (mTouchState) {
                    // Translates the whole frame, then shifts it back by any overshoot so its size
                    // is kept. With image left 0, frame left 10 and deltaX -30, left becomes -20,
                    // xDiffLeft is -20, and both edges shift by +20. The right-edge check runs
                    // after the left one, so if the frame is wider than the image, the right edge
                    // wins.
                    case TouchStateCrop.INSIDE: {
                        float currentX1 = mFrameRect.left + deltaX;
                        mFrameRect.left = currentX1;
                        mFrameRect.right += deltaX;

                        float currentY1 = mFrameRect.top + deltaY;
                        mFrameRect.top = currentY1;
                        mFrameRect.bottom += deltaY;

                        float xDiffLeft = currentX1 - mImageRect.left;
                        if (xDiffLeft < 0f) {
                            mFrameRect.left -= xDiffLeft;
                            mFrameRect.right -= xDiffLeft;
                        }

                        float xDiffRight = mFrameRect.right - mImageRect.right;
                        if (xDiffRight > 0f) {
                            mFrameRect.left -= xDiffRight;
                            mFrameRect.right -= xDiffRight;
                        }

                        float yDiffTop = currentY1 - mImageRect.top;
                        if (yDiffTop < 0f) {
                            mFrameRect.top -= yDiffTop;
                            mFrameRect.bottom -= yDiffTop;
                        }

                        float yDiffBottom = mFrameRect.bottom - mImageRect.bottom;
                        if (yDiffBottom > 0f) {
                            mFrameRect.top -= yDiffBottom;
                            mFrameRect.bottom -= yDiffBottom;
                        }
                        break;
                    }

                    // Each corner moves its two edges, then pushes a moved edge back out if the
                    // frame has become smaller than MIN_FRAME_SIZE. For example, with a 100 px
                    // wide frame, a 50 px minimum and deltaX -80, the right edge is 20 px from the
                    // left, so it is moved out by 30 to reach 50. correctScaleBounds then trims
                    // any edge that has left the image.
                    case TouchStateCrop.BOTTOM_RIGHT:
                        mFrameRect.right += deltaX;
                        mFrameRect.bottom += deltaY;

                        if (isWidthTooSmall()) {
                            float diff = MIN_FRAME_SIZE - getFrameWidth();
                            mFrameRect.right += diff;
                        }

                        if (isHeightTooSmall()) {
                            float diff = MIN_FRAME_SIZE - getFrameHeight();
                            mFrameRect.bottom += diff;
                        }
                        correctScaleBounds();
                        break;

                    case TouchStateCrop.BOTTOM_LEFT:
                        mFrameRect.left += deltaX;
                        mFrameRect.bottom += deltaY;

                        if (isWidthTooSmall()) {
                            float diff = MIN_FRAME_SIZE - getFrameWidth();
                            mFrameRect.left -= diff;
                        }

                        if (isHeightTooSmall()) {
                            float diff = MIN_FRAME_SIZE - getFrameHeight();
                            mFrameRect.bottom += diff;
                        }
                        correctScaleBounds();
                        break;

                    case TouchStateCrop.TOP_RIGHT:
                        mFrameRect.right += deltaX;
                        mFrameRect.top += deltaY;
                        if (isWidthTooSmall()) {
                            float diff = MIN_FRAME_SIZE - getFrameWidth();
                            mFrameRect.right += diff;
                        }
                        if (isHeightTooSmall()) {
                            float diff = MIN_FRAME_SIZE - getFrameHeight();
                            mFrameRect.top -= diff;
                        }
                        correctScaleBounds();
                        break;

                    case TouchStateCrop.TOP_LEFT:
                        mFrameRect.left += deltaX;
                        mFrameRect.top += deltaY;
                        if (isWidthTooSmall()) {
                            float diff = MIN_FRAME_SIZE - getFrameWidth();
                            mFrameRect.left -= diff;
                        }

                        if (isHeightTooSmall()) {
                            float diff = MIN_FRAME_SIZE - getFrameHeight();
                            mFrameRect.top -= diff;
                        }
                        correctScaleBounds();
                        break;

                }

                invalidate();

                mLastX = event.getX();
                mLastY = event.getY();
                // Stops a scrolling parent from taking over the gesture while the frame is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;

            // A second finger ends frame editing, so multi-touch zoom goes to the base class.
            // Execution falls through to the default case and then to super.
            case MotionEvent.ACTION_POINTER_DOWN:
                mTouchState = TouchStateCrop.NONE;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public final void setupLayout(int width, int height) {
        // A zero size means the view has not been measured yet. In that case the image rect is
        // left as it was and the view stays uninitialized if it was before.
        if (width == 0 || height == 0) {
            return;
        }

        // The image rect is the part of the current display rect that lies inside the custom
        // paddings.
        float imageLeft = Math.max(getCustomPaddingLeft(), getCurrentDisplayRect().left);
        float imageTop = Math.max(getCustomPaddingTop(), getCurrentDisplayRect().top);

        float imageRight = Math.min((float) width - getCustomPaddingRight(), getCurrentDisplayRect().right);
        float imageBottom = Math.min((float) height - getCustomPaddingBottom(), getCurrentDisplayRect().bottom);

        mImageRect = new RectF(imageLeft, imageTop, imageRight, imageBottom);
        // Keeps the user's frame across relayouts, only clamping it into the new image rect. On
        // the first run the frame is null, so it starts as the full image rect.
        mFrameRect = calculateFrameRect(mImageRect, mFrameRect);

        mIsInitialized = true;
        invalidate();
    }

    /**
     * A null frame gives a copy of the image rect. Otherwise each edge is clamped into the image,
     * and each edge is kept at least MIN_FRAME_SIZE away from the opposite image edge. With an
     * image from 0 to 300 and a minimum of 50, a left of 280 becomes 250 and a left of -10 becomes
     * 0.
     */
    public static RectF calculateFrameRect(RectF imageRect, RectF frameRect) {
        if (frameRect == null) {
            return new RectF(imageRect);
        }

        float left = Math.max(imageRect.left, frameRect.left);
        left = Math.min(left, imageRect.right - MIN_FRAME_SIZE);

        float top = Math.max(imageRect.top, frameRect.top);
        top = Math.min(top, imageRect.bottom - MIN_FRAME_SIZE);

        float right = Math.min(imageRect.right, frameRect.right);
        right = Math.max(right, imageRect.left + MIN_FRAME_SIZE);

        float bottom = Math.min(imageRect.bottom, frameRect.bottom);
        bottom = Math.max(bottom, imageRect.top + MIN_FRAME_SIZE);

        return new RectF(
                left,
                top,
                right,
                bottom
        );
    }

    private float getFrameWidth() {
        // Reports 0 when there is no frame, so isWidthTooSmall and isHeightTooSmall are true in
        // that case.
        if (mFrameRect == null) {
            return 0f;
        }

        return mFrameRect.right - mFrameRect.left;
    }

    private float getFrameHeight() {
        if (mFrameRect == null) {
            return 0f;
        }

        return mFrameRect.bottom - mFrameRect.top;
    }

    public final boolean isWidthTooSmall() {
        return getFrameWidth() < MIN_FRAME_SIZE;
    }

    public final boolean isHeightTooSmall() {
        return getFrameHeight() < MIN_FRAME_SIZE;
    }

    /**
     * Clamps each edge to the image independently without moving the opposite edge, so a frame
     * pushed past the image edge shrinks instead of sliding. This can leave it below
     * MIN_FRAME_SIZE when it sits at the image border.
     */
    public final void correctScaleBounds() {
        float diffLeft = mFrameRect.left - mImageRect.left;
        float diffRight = mFrameRect.right - mImageRect.right;
        float diffTop = mFrameRect.top - mImageRect.top;
        float diffBottom = mFrameRect.bottom - mImageRect.bottom;

        if (diffLeft < 0f) {
            mFrameRect.left -= diffLeft;
        }

        if (diffRight > 0f) {
            mFrameRect.right -= diffRight;
        }

        if (diffTop < 0f) {
            mFrameRect.top -= diffTop;
        }

        if (diffBottom > 0f) {
            mFrameRect.bottom -= diffBottom;
        }
    }

}
