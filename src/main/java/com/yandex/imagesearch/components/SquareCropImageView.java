/*
 * Shows the drawable's bitmap fitted and centered in the padded view area, dims the image outside
 * an adjustable crop frame with highlighted corners, and crops the framed region on a background
 * thread. Setting an image clears mIsInitialized and calls updateLayout, which, like onLayout,
 * runs setupLayout with the padded size stored by onMeasure. setupLayout derives mImageScale,
 * mMatrix and mImageRect and creates mFrameRect once, and onDraw and onTouchEvent do nothing until
 * that has succeeded. Touches move or resize mFrameRect within mImageRect, both in view pixels,
 * and cropAsync maps that frame into bitmap pixels and hands the result to the controller on the
 * UI thread.
 */
package com.yandex.imagesearch.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.yandex.alicekit.core.utils.SizeKt;
import com.yandex.alicekit.core.utils.UiThreadHandler;
import com.yandex.div.DivTabsBlock;
import com.yandex.imagesearch.ImageSearchController;
import com.yandex.imagesearch.crop.ImageSearchCropViewController;
import com.yandex.imagesearch.crop.ImageSearchCropViewController$createCropCallback$1$$ExternalSyntheticLambda0;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SquareCropImageView extends AppCompatImageView {

    /**
     * Smallest frame width and height that the corner drags in onTouchEvent restore before the
     * frame is clamped to the image.
     */
    public static final int MIN_FRAME_SIZE = SizeKt.dp(50);
    public static final int FRAME_STROKE_WEIGHT = SizeKt.dp(1);
    public static final int HANDLE_CORNER_STROKE_WEIGHT = SizeKt.dp(5);
    public static final int CORNERS_ROUND_RADIUS = SizeKt.dp(4);
    /**
     * Radius of the circle around each frame corner that starts a corner drag, and also the length
     * of each drawn handle arm in onDraw.
     */
    public static final int HANDLE_CORNER_TOUCHABLE_RADIUS = SizeKt.dp(20);
    /**
     * Inset applied to each side of the initial square frame built in setupLayout.
     */
    public static final int FRAME_OFFSET_FROM_IMAGE = SizeKt.dp(8);

    /**
     * mOverlayPaint and mFramePaint are reconfigured on every onDraw, and mFramePaint switches
     * from the thin frame stroke to the thick handle stroke within one pass.
     */
    public final Paint mOverlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * FILTER_BITMAP_FLAG smooths the bitmap when mMatrix scales it.
     */
    public final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Rounds the joint of each L-shaped corner handle; it is set on mFramePaint only while the
     * handles are drawn.
     */
    public final CornerPathEffect mCornerPathEffect = new CornerPathEffect(CORNERS_ROUND_RADIUS);
    /**
     * Maps intrinsic drawable coordinates to view coordinates; setupMatrix rebuilds it from
     * mViewCenter, mImageWidth, mImageHeight and mImageScale.
     */
    public final Matrix mMatrix = new Matrix();

    private static final int TOUCH_MODE_NONE = 1;
    private static final int TOUCH_MODE_FRAME_MOVE = 2;
    private static final int TOUCH_MODE_FRAME_CORNER_TOP_LEFT = 3;
    private static final int TOUCH_MODE_FRAME_CORNER_TOP_RIGHT = 4;
    private static final int TOUCH_MODE_FRAME_CORNER_BOTTOM_LEFT = 5;
    private static final int TOUCH_MODE_FRAME_CORNER_BOTTOM_RIGHT = 6;

    /**
     * Source-only constraint that mTouchState holds one of the TOUCH_MODE constants; it has no
     * effect at runtime.
     */
    @IntDef({
                    TOUCH_MODE_NONE,
                    TOUCH_MODE_FRAME_MOVE,
                    TOUCH_MODE_FRAME_CORNER_TOP_LEFT,
                    TOUCH_MODE_FRAME_CORNER_TOP_RIGHT,
                    TOUCH_MODE_FRAME_CORNER_BOTTOM_LEFT,
                    TOUCH_MODE_FRAME_CORNER_BOTTOM_RIGHT,
            })
    @Retention(RetentionPolicy.SOURCE)
    private @interface TouchMode {
    }

    /**
     * Chosen on ACTION_DOWN from where the finger lands, read on each ACTION_MOVE to pick which
     * edges follow the finger, and reset to TOUCH_MODE_NONE on up or cancel.
     */
    @TouchMode
    public int mTouchState = TOUCH_MODE_NONE;

    public PointF mViewCenter = new PointF();
    /**
     * Content size from onMeasure with padding removed; setupLayout adds the padding back only
     * when it places mViewCenter.
     */
    public int mViewWidth = 0;
    public int mViewHeight = 0;
    public float mImageScale = 1.0f;
    /**
     * Drawable intrinsic size, or the content size when the drawable reports none.
     */
    public float mImageWidth = 0.0f;
    public float mImageHeight = 0.0f;
    /**
     * Position of the previous touch event, so each move applies only the delta since then.
     */
    public float mLastX;
    public float mLastY;

    /**
     * Crop frame in view pixels; setupLayout creates it only while it is null and touches edit it
     * afterwards, so a later image keeps the existing frame.
     */
    @Nullable
    public RectF mFrameRect;
    /**
     * Bounds of the drawn image in view pixels: the limit for the frame and the base for mapping
     * it into bitmap pixels.
     */
    @Nullable
    public RectF mImageRect;

    /**
     * onTouchEvent ignores touches while this is true; the posted crop result clears it.
     */
    public boolean mIsCropping = false;
    /**
     * Set by setupLayout once sizes and rects exist; every setImage override clears it, so drawing
     * and touch handling wait until the new image is laid out.
     */
    public boolean mIsInitialized = false;

    public SquareCropImageView(final Context context,
                               final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SquareCropImageView(final Context context) {
        this(context, null);
    }

    public SquareCropImageView(final Context context,
                               final AttributeSet attrs,
                               final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Compares squared distances, so no square root is needed; with a radius of 20 px, a touch 12
     * px right of and 16 px below the corner gives 144 + 256 = 400, which counts as inside because
     * the test is inclusive.
     */
    public static boolean isTouchInsideCornerHandle(float x, float y, float cornerX, float cornerY) {
        final float xDistance = x - cornerX;
        final float yDistance = y - cornerY;
        final float distance = xDistance * xDistance + yDistance * yDistance;
        return distance <= HANDLE_CORNER_TOUCHABLE_RADIUS * HANDLE_CORNER_TOUCHABLE_RADIUS;
    }

    /**
     * Builds an open two-segment polyline through p2, so passing a corner as p2 and points along
     * its two edges as p1 and p3 yields an L-shaped handle.
     */
    public static Path calculateSingleCornerDrawPath(final float p1X, final float p1Y,
                                                     final float p2X, final float p2Y,
                                                     final float p3X, final float p3Y) {
        final Path path = new Path();
        path.moveTo(p1X, p1Y);
        path.lineTo(p2X, p2Y);
        path.lineTo(p3X, p3Y);
        return path;
    }

    @Nullable
    private Bitmap getBitmap() {
        final Drawable drawable = getDrawable();
        // Only a BitmapDrawable exposes a bitmap; for any other drawable onDraw stops before
        // drawing and cropAsync does nothing.
        if (drawable == null || !(drawable instanceof BitmapDrawable)) {
            return null;
        }
        return ((BitmapDrawable) drawable).getBitmap();
    }

    /**
     * Returns 0 before setupLayout has created the frame, so the too-small checks report true in
     * that state.
     */
    private float getFrameHeight() {
        if (mFrameRect == null) {
            return 0;
        }
        return mFrameRect.bottom - mFrameRect.top;
    }

    private float getFrameWidth() {
        if (mFrameRect == null) {
            return 0;
        }
        return mFrameRect.right - mFrameRect.left;
    }

    private void setImageDrawableInternal(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateLayout();
    }

    /**
     * Clamps each frame edge to the image bounds on its own, unlike a frame move, which shifts
     * both edges together, so a corner dragged past the image edge stops there and the frame
     * shrinks. Requires mFrameRect and mImageRect to be set. Example: image left 0 and frame left
     * -12 give dl -12, so left becomes 0 while right stays put.
     */
    public final void correctScaleBounds() {
        RectF frameRect = mFrameRect;
        final float dl = frameRect.left - mImageRect.left;
        final float dr = frameRect.right - mImageRect.right;
        final float dt = frameRect.top - mImageRect.top;
        final float db = frameRect.bottom - mImageRect.bottom;
        if (dl < 0) {
            frameRect.left -= dl;
        }
        if (dr > 0) {
            frameRect.right -= dr;
        }
        if (dt < 0) {
            frameRect.top -= dt;
        }
        if (db > 0) {
            frameRect.bottom -= db;
        }
    }

    /**
     * Does nothing when the drawable has no bitmap or the clipped crop is empty, so no upload
     * state is set then. t.action must be an ImageSearchCropViewController and t.text the source
     * Bitmap; both casts run on the UI thread only after the crop finishes.
     */
    public final void cropAsync(@NonNull DivTabsBlock.Item.Title t) {
        Bitmap bitmap = getBitmap();
        if (bitmap != null) {
            // Map the frame from view coordinates to bitmap coordinates
            final int bmpWidth = bitmap.getWidth();
            final int bmpHeight = bitmap.getHeight();
            // One factor serves both axes because setupMatrix scales uniformly. Example: a
            // 2000x1000 bitmap shown as mImageRect (0, 250, 1000, 750) gives scale 2, and frame
            // (100, 300, 400, 600) maps to (200, 100, 800, 700), since each edge becomes (edge -
            // image edge) * scale.
            final float scale = bmpWidth / mImageRect.width();
            final float dx = mImageRect.left * scale;
            final float dy = mImageRect.top * scale;

            final RectF rect = mFrameRect;
            final int cropLeft = Math.round(rect.left * scale - dx);
            final int cropTop = Math.round(rect.top * scale - dy);
            final int cropRight = Math.round(rect.right * scale - dx);
            final int cropBottom = Math.round(rect.bottom * scale - dy);
            final int width = Math.round(bmpWidth);
            final int height = Math.round(bmpHeight);
            // Clipping to the bitmap bounds keeps rounding, or a frame lying on the image border,
            // from reaching past the pixels that createBitmap accepts.
            final Rect finalRect = new Rect(Math.max(cropLeft, 0), Math.max(cropTop, 0),
                    Math.min(cropRight, width), Math.min(cropBottom, height));

            if (finalRect.width() > 0 && finalRect.height() > 0) {
                // Set before the task starts, so touches are rejected from now until the UI-thread
                // callback clears it.
                mIsCropping = true;
                AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                    // Copies the region off the UI thread; the bitmap and finalRect are captured
                    // locals, so later frame edits do not change this crop.
                    final Bitmap resultBitmap = Bitmap.createBitmap(bitmap,
                            finalRect.left, finalRect.top, finalRect.width(), finalRect.height(),
                            null, false);

                    // The result goes back through UiThreadHandler, so mIsCropping and the
                    // controller's UI state change on the UI thread.
                    UiThreadHandler.INSTANCE.post(() -> {
                                mIsCropping = false;
                                if (resultBitmap != null) {
                                    final ImageSearchCropViewController cropController =
                                            (ImageSearchCropViewController) t.action;
                                    final ImageSearchController controller =
                                            (ImageSearchController) cropController.imageSearchController.get();
                                    final Bitmap sourceBitmap = (Bitmap) t.text;
                                    controller.setUiState(controller.mUiStateFactory.createUploadState(
                                            new ImageSearchCropViewController$createCropCallback$1$$ExternalSyntheticLambda0(
                                                    cropController, finalRect, sourceBitmap, resultBitmap)));
                                }
                            }
                    );
                });
            }
        }
    }

    /**
     * Strict comparison, so a frame exactly MIN_FRAME_SIZE tall is accepted.
     */
    public final boolean isHeightTooSmall() {
        return getFrameHeight() < MIN_FRAME_SIZE;
    }

    public final boolean isWidthTooSmall() {
        return getFrameWidth() < MIN_FRAME_SIZE;
    }

    @Override
    public final void onDraw(@NonNull final Canvas canvas) {
        // super.onDraw is not called, so ImageView's own drawing is replaced by the matrix-based
        // drawing below.
        canvas.drawColor(Color.TRANSPARENT);
        if (!mIsInitialized) {
            return;
        }
        // Rebuilt on every draw from the current layout fields, so the bitmap and mImageRect stay
        // in agreement.
        setupMatrix();
        Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            return;
        }

        canvas.drawBitmap(bitmap, mMatrix, mBitmapPaint);

        Paint op = mOverlayPaint;
        op.setAntiAlias(true);
        op.setFilterBitmap(true);
        op.setColor(0x4C000000);
        op.setStyle(Paint.Style.FILL);
        final Path overlay = new Path();
        // Rounding outward to whole pixels lets the dim layer also cover the antialiased edge
        // pixels of the bitmap.
        final RectF validRect = new RectF(
                (float) Math.floor(mImageRect.left),
                (float) Math.floor(mImageRect.top),
                (float) Math.ceil(mImageRect.right),
                (float) Math.ceil(mImageRect.bottom)
        );
        // The outer rect runs clockwise and the frame counterclockwise; under the default winding
        // fill the two directions cancel inside the frame and leave a hole, so only the image
        // outside the frame is dimmed.
        overlay.addRect(validRect, Path.Direction.CW);
        overlay.addRoundRect(mFrameRect, CORNERS_ROUND_RADIUS, CORNERS_ROUND_RADIUS, Path.Direction.CCW);
        canvas.drawPath(overlay, op);

        Paint fp = mFramePaint;
        fp.setAntiAlias(true);
        fp.setFilterBitmap(true);
        fp.setStyle(Paint.Style.STROKE);
        fp.setColor(0x33FFCC00);
        fp.setStrokeWidth(FRAME_STROKE_WEIGHT);
        canvas.drawRoundRect(mFrameRect, CORNERS_ROUND_RADIUS, CORNERS_ROUND_RADIUS, fp);

        // A stroke is centered on its path, so the thick handle path moves inward by half its
        // width minus half the frame stroke; with 1 px and 5 px strokes the inset is 2 px, and
        // both strokes share an outer edge 0.5 px outside the frame.
        final float offset = FRAME_STROKE_WEIGHT * 0.5f;
        final float innerOffset = HANDLE_CORNER_STROKE_WEIGHT * 0.5f;

        fp.setStyle(Paint.Style.STROKE);
        fp.setStrokeWidth(HANDLE_CORNER_STROKE_WEIGHT);
        fp.setColor(0xFFFFCC00);
        fp.setPathEffect(mCornerPathEffect);

        RectF src = mFrameRect;

        final float left = src.left + innerOffset - offset;
        final float top = src.top + innerOffset - offset;
        final float right = src.right - innerOffset + offset;
        final float bottom = src.bottom - innerOffset + offset;

        // Each handle arm runs HANDLE_CORNER_TOUCHABLE_RADIUS along an edge from its corner,
        // matching the touch area of that corner.
        final float dLeft = left + HANDLE_CORNER_TOUCHABLE_RADIUS;
        final float dRight = right - HANDLE_CORNER_TOUCHABLE_RADIUS;
        final float dTop = top + HANDLE_CORNER_TOUCHABLE_RADIUS;
        final float dBottom = bottom - HANDLE_CORNER_TOUCHABLE_RADIUS;

        // Top-left, bottom-left, top-right and bottom-right handles follow, each with the corner
        // as its middle point.
        Path cornerPath = calculateSingleCornerDrawPath(
                left, dTop,
                left, top,
                dLeft, top);
        canvas.drawPath(cornerPath, fp);
        cornerPath = calculateSingleCornerDrawPath(
                left, dBottom,
                left, bottom,
                dLeft, bottom);
        canvas.drawPath(cornerPath, fp);
        cornerPath = calculateSingleCornerDrawPath(
                dRight, top,
                right, top,
                right, dTop);
        canvas.drawPath(cornerPath, fp);
        cornerPath = calculateSingleCornerDrawPath(
                right, dBottom,
                right, bottom,
                dRight, bottom);
        canvas.drawPath(cornerPath, fp);

        // Cleared because the next onDraw reuses mFramePaint for the frame outline, which would
        // otherwise get the corner effect as well.
        fp.setPathEffect(null);
    }

    @Override
    public final void onLayout(final boolean changed,
                               final int left,
                               final int top,
                               final int right,
                               final int bottom) {
        // super.onLayout is not called; with no drawable there is nothing to place.
        if (getDrawable() == null) {
            return;
        }

        // Uses the padded sizes stored by onMeasure, not the bounds passed in.
        setupLayout(mViewWidth, mViewHeight);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec,
                                final int heightMeasureSpec) {
        // Takes the spec sizes whatever the mode; a size of 0 makes setupLayout return early and
        // leaves the view uninitialized.
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        mViewWidth = width - getPaddingLeft() - getPaddingRight();
        mViewHeight = height - getPaddingTop() - getPaddingBottom();

        setMeasuredDimension(width, height);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        // Returning false lets touches go elsewhere while there is no layout, the view is disabled
        // or a crop is running.
        if (!mIsInitialized || !isEnabled() || mIsCropping) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                invalidate();
                mLastX = event.getX();
                mLastY = event.getY();
                final float x = event.getX();
                final float y = event.getY();

                // Corner circles are tried in a fixed order before the frame interior and reach
                // past the frame, so a press just outside a corner still grabs it, and a press
                // near a corner inside the frame resizes rather than moves.
                if (isTouchInsideCornerHandle(x, y, mFrameRect.left, mFrameRect.top)) {
                    mTouchState = TOUCH_MODE_FRAME_CORNER_TOP_LEFT;
                    return true;
                }

                if (isTouchInsideCornerHandle(x, y, mFrameRect.right, mFrameRect.top)) {
                    mTouchState = TOUCH_MODE_FRAME_CORNER_TOP_RIGHT;
                    return true;
                }

                if (isTouchInsideCornerHandle(x, y, mFrameRect.left, mFrameRect.bottom)) {
                    mTouchState = TOUCH_MODE_FRAME_CORNER_BOTTOM_LEFT;
                    return true;
                }

                if (isTouchInsideCornerHandle(x, y, mFrameRect.right, mFrameRect.bottom)) {
                    mTouchState = TOUCH_MODE_FRAME_CORNER_BOTTOM_RIGHT;
                    return true;
                }

                if (mFrameRect.left <= x && mFrameRect.right >= x &&
                        mFrameRect.top <= y && mFrameRect.bottom >= y) {
                    mTouchState = TOUCH_MODE_FRAME_MOVE;
                    return true;
                }

                // Still returns true so the gesture stays with this view, but later moves then
                // change nothing.
                mTouchState = TOUCH_MODE_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Delta since the previous event, not since the press, because mLastX and mLastY
                // are updated after each move.
                final float dx = event.getX() - mLastX;
                final float dy = event.getY() - mLastY;

                switch (mTouchState) {

                    // Translates all four edges, then shifts the frame back by any overshoot so
                    // its size stays the same. Example: image left 0, frame left 5 and dx -10 give
                    // left -5 and dfl -5, so left and right both move 5 back and left ends at 0.
                    case TOUCH_MODE_FRAME_MOVE: {
                        final RectF frameRect = mFrameRect;
                        final float left = frameRect.left + dx;
                        frameRect.left = left;
                        final float right = frameRect.right + dx;
                        frameRect.right = right;
                        final float top = frameRect.top + dy;
                        frameRect.top = top;

                        final float bottom = frameRect.bottom + dy;
                        frameRect.bottom = bottom;

                        // Shift the frame back inside the image bounds
                        float dfl = left - mImageRect.left;
                        if (dfl < 0) {
                            frameRect.left = left - dfl;
                            frameRect.right = right - dfl;
                        }
                        // Reads frameRect.right after the left correction, so when the frame is
                        // wider than the image the right-side shift is applied last.
                        float dfr = frameRect.right - mImageRect.right;
                        if (dfr > 0) {
                            frameRect.left -= dfr;
                            frameRect.right -= dfr;
                        }
                        float dft = top - mImageRect.top;
                        if (dft < 0) {
                            frameRect.top = top - dft;
                            frameRect.bottom = bottom - dft;
                        }
                        float dfb = frameRect.bottom - mImageRect.bottom;
                        if (dfb > 0) {
                            frameRect.top -= dfb;
                            frameRect.bottom -= dfb;
                        }
                        break;
                    }
                    // The two dragged edges follow the finger; if that leaves the frame below
                    // MIN_FRAME_SIZE, only the dragged edge is pushed back. Example with a minimum
                    // of 50: left 100, right 200 and dx +80 give width 20 and diff 30, so left
                    // returns to 150 for width 50. correctScaleBounds runs last, so the image
                    // bounds win over the minimum.
                    case TOUCH_MODE_FRAME_CORNER_TOP_LEFT: {
                        mFrameRect.left += dx;
                        mFrameRect.top += dy;
                        if (isWidthTooSmall()) {
                            float minFrameWidth = MIN_FRAME_SIZE;
                            float currentFrameWidth = getFrameWidth();
                            float diffWidth = minFrameWidth - currentFrameWidth;
                            mFrameRect.left -= diffWidth;
                        }
                        if (isHeightTooSmall()) {
                            float minFrameHeight = MIN_FRAME_SIZE;
                            float currentFrameHeight = getFrameHeight();
                            float diffHeight = minFrameHeight - currentFrameHeight;
                            mFrameRect.top -= diffHeight;
                        }
                        correctScaleBounds();
                        break;
                    }
                    // Same scheme as top-left, but a frame that is too narrow grows by pushing the
                    // right edge outward.
                    case TOUCH_MODE_FRAME_CORNER_TOP_RIGHT: {
                        mFrameRect.right += dx;
                        mFrameRect.top += dy;
                        if (isWidthTooSmall()) {
                            float minFrameWidth = MIN_FRAME_SIZE;
                            float currentFrameWidth = getFrameWidth();
                            float diffWidth = minFrameWidth - currentFrameWidth;
                            mFrameRect.right += diffWidth;
                        }
                        if (isHeightTooSmall()) {
                            float minFrameHeight = MIN_FRAME_SIZE;
                            float currentFrameHeight = getFrameHeight();
                            float diffHeight = minFrameHeight - currentFrameHeight;
                            mFrameRect.top -= diffHeight;
                        }
                        correctScaleBounds();
                        break;
                    }
                    // Mirrors top-left on the bottom edge: a frame that is too short grows
                    // downward from the dragged bottom edge.
                    case TOUCH_MODE_FRAME_CORNER_BOTTOM_LEFT: {
                        mFrameRect.left += dx;
                        mFrameRect.bottom += dy;
                        if (isWidthTooSmall()) {
                            float minFrameWidth = MIN_FRAME_SIZE;
                            float currentFrameWidth = getFrameWidth();
                            float diffWidth = minFrameWidth - currentFrameWidth;
                            mFrameRect.left -= diffWidth;
                        }
                        if (isHeightTooSmall()) {
                            float minFrameHeight = MIN_FRAME_SIZE;
                            float currentFrameHeight = getFrameHeight();
                            float diffHeight = minFrameHeight - currentFrameHeight;
                            mFrameRect.bottom += diffHeight;
                        }
                        correctScaleBounds();
                        break;
                    }
                    case TOUCH_MODE_FRAME_CORNER_BOTTOM_RIGHT: {
                        mFrameRect.right += dx;
                        mFrameRect.bottom += dy;
                        if (isWidthTooSmall()) {
                            float minFrameWidth = MIN_FRAME_SIZE;
                            float currentFrameWidth = getFrameWidth();
                            float diffWidth = minFrameWidth - currentFrameWidth;
                            mFrameRect.right += diffWidth;
                        }
                        if (isHeightTooSmall()) {
                            float minFrameHeight = MIN_FRAME_SIZE;
                            float currentFrameHeight = getFrameHeight();
                            float diffHeight = minFrameHeight - currentFrameHeight;
                            mFrameRect.bottom += diffHeight;
                        }
                        correctScaleBounds();
                        break;
                    }
                }

                invalidate();
                mLastX = event.getX();
                mLastY = event.getY();

                // Once a frame or corner drag is active, ancestors such as a scrolling parent are
                // kept from taking over the rest of the gesture.
                if (mTouchState != TOUCH_MODE_NONE) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releases the intercept block taken during the drag.
                getParent().requestDisallowInterceptTouchEvent(false);
                mTouchState = TOUCH_MODE_NONE;
                invalidate();
                return true;
        }
        return false;
    }

    @Override
    public void setImageBitmap(final Bitmap bitmap) {
        // Cleared before the new image is set, so drawing and touches wait for the layout from
        // updateLayout or onLayout.
        mIsInitialized = false;
        super.setImageBitmap(bitmap);
        updateLayout();
    }

    @Override
    public void setImageDrawable(final Drawable drawable) {
        mIsInitialized = false;
        setImageDrawableInternal(drawable);
    }

    @Override
    public void setImageResource(final int resId) {
        mIsInitialized = false;
        super.setImageResource(resId);
        updateLayout();
    }

    @Override
    public void setImageURI(final Uri uri) {
        mIsInitialized = false;
        super.setImageURI(uri);
        updateLayout();
    }

    public final void setupLayout(final int width,
                                  final int height) {
        // Returns without initializing when either size is 0, as happens before the first measure.
        if (width == 0 || height == 0) {
            return;
        }
        mViewCenter = new PointF(
                width * 0.5f + getPaddingLeft(),
                height * 0.5f + getPaddingTop()
        );
        mImageWidth = getDrawable().getIntrinsicWidth();
        mImageHeight = getDrawable().getIntrinsicHeight();
        // getIntrinsicWidth and getIntrinsicHeight return a value of 0 or less for drawables
        // without an intrinsic size, so the content size is used instead.
        if (mImageWidth <= 0) {
            mImageWidth = width;
        }
        if (mImageHeight <= 0) {
            mImageHeight = height;
        }
        final float mWidth = width;
        final float mHeight = height;

        final float scaleX = mWidth / mHeight;
        // Fit scale: an image relatively wider than the view fills the width, otherwise the
        // height. Example: a 1000x1000 view and a 2000x1000 image give a ratio of 2, which is at
        // least 1, so the scale is 0.5 and the image shows as 1000x500.
        mImageScale = mImageWidth / mImageHeight >= scaleX
                ? mWidth / mImageWidth
                : mHeight / mImageHeight;
        setupMatrix();
        final RectF rect = new RectF(0, 0, mImageWidth, mImageHeight);
        final RectF imageRectF = new RectF();
        // Mapping the whole intrinsic rect through mMatrix gives the on-screen image bounds, for
        // example (0, 250, 1000, 750) in the case above.
        mMatrix.mapRect(imageRectF, rect);
        mImageRect = imageRectF;

        if (mFrameRect == null) {
            // Initial square frame centered in the image, inset by the frame offset
            float l, r, t, b;

            // Builds the largest centered square, whose side is the width for an image no wider
            // than tall and the height otherwise, then insets every side by
            // FRAME_OFFSET_FROM_IMAGE. Example: image rect (0, 100, 400, 700) gives the square (0,
            // 200, 400, 600), and an inset of 8 makes the frame (8, 208, 392, 592).
            if (1 >= imageRectF.width() / imageRectF.height()) {
                l = imageRectF.left;
                r = imageRectF.right;
                final float cy = (imageRectF.top + imageRectF.bottom) * 0.5f;
                final float dh = imageRectF.width() / 1 * 0.5f;
                t = cy - dh;
                b = cy + dh;
            } else {
                t = imageRectF.top;
                b = imageRectF.bottom;
                final float cx = (imageRectF.left + imageRectF.right) * 0.5f;
                final float dw = imageRectF.height() * 1 * 0.5f;
                l = cx - dw;
                r = cx + dw;
            }
            final float w = r - l;
            final float h = b - t;
            final float cx = l + w * 0.5f;
            final float cy = t + h * 0.5f;
            final float dw = h * 1 * 0.5f;
            final float leftSideX = cx - w * 0.5f;
            l = leftSideX + FRAME_OFFSET_FROM_IMAGE;
            final float topSideY = cy - dw;
            t = topSideY + FRAME_OFFSET_FROM_IMAGE;
            r = cx + w * 0.5f - FRAME_OFFSET_FROM_IMAGE;
            b = cy + dw - FRAME_OFFSET_FROM_IMAGE;
            mFrameRect = new RectF(l, t, r, b);
        }

        mIsInitialized = true;

        invalidate();
    }

    /**
     * Translates the intrinsic image so its center lands on mViewCenter, then scales around that
     * center so the image stays centered. Example: center (500, 500), a 2000x1000 image and scale
     * 0.5 give a translation of (-500, 0), and the scaling then maps the image to (0, 250, 1000,
     * 750).
     */
    public final void setupMatrix() {
        final Matrix matrix = mMatrix;
        matrix.reset();
        matrix.setTranslate(mViewCenter.x - mImageWidth * 0.5f, mViewCenter.y - mImageHeight * 0.5f);
        matrix.postScale(mImageScale, mImageScale, mViewCenter.x, mViewCenter.y);
    }

    public final void updateLayout() {
        // No-op without a drawable; setupLayout itself also waits for nonzero sizes from
        // onMeasure, and onLayout retries later.
        if (getDrawable() == null) {
            return;
        }
        setupLayout(mViewWidth, mViewHeight);
    }
}
