/*
 * Draws a horizontal video timeline strip with evenly spaced frame thumbnails, a trim selection
 * bounded by left and right handles, and a playback position bar, and turns touches into changes
 * of the trim start, trim end and current position, all in milliseconds. setUri reads the duration
 * and starts loadFrames on a pool thread; the loader appends scaled thumbnails to mThumbs under
 * this object's monitor and posts redraws, while onDraw reads them under the same monitor.
 * cancelLoadIfNeeded runs before each new load or URI change and blocks until the running loader
 * stops. Touch handling maps pixels to milliseconds, clamps values into the selection and reports
 * them to the listener, which is cast to TtsTracker at every use.
 */
package com.yandex.attachments.imageviewer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.alice.io.TtsTracker;
import com.yandex.alicekit.core.utils.SizeKt;
import com.yandex.alicekit.core.utils.UiThreadHandler;
import com.yandex.attachments.common.ui.EditorBrick;
import com.yandex.attachments.common.ui.EditorBrickViewHolder;
import com.yandex.attachments.common.ui.UiEvents;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import yads.S;

/**
 * Trim bounds, position and touch state are changed by touch handling and the public setters;
 * mThumbs is guarded by this object's monitor and mCancelLoading is volatile because the loader
 * thread reads both.
 */
@SuppressLint("WrongConstant")
public class TimelineView extends View {

    /**
     * One Paint is reused for every shape in onDraw, so each drawing step sets its own style,
     * color and stroke width, and the stroke cap is restored at the end.
     */
    @NonNull
    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @Nullable
    public TrackingListener mTrackingListener;

    /**
     * Task running loadFrames on AsyncTask.THREAD_POOL_EXECUTOR, kept so cancelLoadIfNeeded can
     * wait for it.
     */
    @Nullable
    public FutureTask mLoadingTask;
    @Nullable
    public Uri mUri;
    /**
     * Video length in milliseconds from the metadata retriever; 0 means no video, and onDraw and
     * onTouchEvent stop early then because the pixel conversions divide by it.
     */
    public long mDurationMs;
    public long mCurrentMs;
    /**
     * Trim selection: handle moves keep mEndMs at least 300 ms past mStartMs, and mCurrentMs is
     * kept between the two.
     */
    public long mStartMs;
    public long mEndMs;
    @NonNull
    public final MediaMetadataRetriever mMetadataRetriever = new MediaMetadataRetriever();
    /**
     * Thumbnails in left-to-right order, appended by the loader thread; every read, append,
     * recycle and clear happens inside a synchronized block on this view.
     */
    @NonNull
    public final ArrayList<Bitmap> mThumbs = new ArrayList<>(8);

    /**
     * Set by cancelLoadIfNeeded and polled by loadFrames between steps; volatile so the pool
     * thread sees the write.
     */
    public volatile boolean mCancelLoading;

    /**
     * Areas where system gestures are excluded, rebuilt by updateExclusionRects and handed to the
     * root view on layout and on every draw.
     */
    @NonNull
    public final ArrayList<Rect> mExclusionRects = new ArrayList<>();
    @Nullable
    public WindowInsets mWindowInsets;

    private static final int ST_IDLE = 1;
    private static final int ST_LEFT_HANDLER = 2;
    private static final int ST_RIGHT_HANDLER = 3;
    private static final int ST_DRAGGING = 4;
    @IntDef({ST_IDLE, ST_LEFT_HANDLER, ST_RIGHT_HANDLER, ST_DRAGGING})
    @Retention(RetentionPolicy.SOURCE)
    private @interface TouchState {
    }
    /**
     * Which part the current gesture moves; set on ACTION_DOWN and reset to ST_IDLE on ACTION_UP
     * or ACTION_CANCEL.
     */
    @TouchState
    public int mTouchState = ST_IDLE;

    // what is being moved, as reported to the tracking listener
    private static final int TRACKING_LEFT = 1;
    private static final int TRACKING_POSITION = 2;
    private static final int TRACKING_RIGHT = 3;

    public final int mBorderToBackgroundSpacePx = SizeKt.dp(20);
    public final int mVerticalSpacePx = SizeKt.dp(8);
    public final int mSelectionWideSidePx = SizeKt.dp(12);
    public final int mStrokeWidthPx = SizeKt.dp(2);
    public final int mRoundPx = SizeKt.dp(4);
    public final int mPositionWidthPx = SizeKt.dp(3);
    /**
     * Horizontal inset of the thumbnail strip; the ms-to-pixel conversions span the view width
     * minus twice this value.
     */
    public final int mBorderToPreviewSpacePx = SizeKt.dp(24);
    public final int mPimpHorizontalOffsetPx = SizeKt.dp(5);
    public final int mPimpVerticalOffsetPx = SizeKt.dp(10);
    public final int mSelectionExtensionWidthPx = SizeKt.dp(7);
    /**
     * Offsets used by the conversions: positionMsToPx starts mPositionLeftOverPx left of the
     * strip, leftBorderPositionPx adds it, and rightBorderPositionPx subtracts
     * mPositionRightOverPx.
     */
    public final int mPositionLeftOverPx = SizeKt.dp(2);
    public final int mPositionRightOverPx = SizeKt.dp(1);

    public final int mPimpWidth = SizeKt.dp(2);

    /**
     * Extra slack added to the handle hit areas in onTouchEvent, so the handles can be grabbed a
     * little outside where they are drawn.
     */
    public final int mBorderInset = SizeKt.dp(4);


    public TimelineView(@NonNull Context context) {
        this(context, null);
    }

    public TimelineView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Marker type only; every call site casts the listener to TtsTracker, so another
     * implementation throws ClassCastException on the first tracking event.
     */
    public interface TrackingListener {
    }

    /**
     * Asks for room for eight slots of dpToPx(30) plus the strip insets, and for one frame row
     * plus stroke and vertical spacing; resolveSizeAndState lets the parent's spec override these
     * minimums.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minWidth = (SizeKt.dpToPx(30) * 8) + 2 * mBorderToPreviewSpacePx;
        int minHeight = SizeKt.dpToPx(36) + 2 * mStrokeWidthPx;
        int minHeightWithSpace = SizeKt.dpToPx(minHeight + 2 * mVerticalSpacePx);
        int width = resolveSizeAndState(minWidth, widthMeasureSpec, 1);
        int height = resolveSizeAndState(minHeightWithSpace, heightMeasureSpec, 1);
        setMeasuredDimension(width, height);
    }

    /**
     * Recomputes exclusion rects from the last insets before pushing them, since a layout pass can
     * move the view relative to the gesture edges.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        updateExclusionRects();
        getRootView().setSystemGestureExclusionRects(mExclusionRects);
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * A new size changes how many thumbnails fit and how wide they are, so the running load is
     * stopped (blocking until it exits) and a fresh one starts with the new dimensions if a URI is
     * set.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        cancelLoadIfNeeded();
        if (mUri != null) {
            mLoadingTask = new FutureTask<Void>(() -> loadFrames(w, h, mUri), null);
            AsyncTask.THREAD_POOL_EXECUTOR.execute(mLoadingTask);
        }
    }

    /**
     * Insets are stored because updateExclusionRects needs the system gesture insets and returns
     * early until they exist.
     */
    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        mWindowInsets = insets;
        updateExclusionRects();

        return super.onApplyWindowInsets(insets);
    }


    /**
     * Paints back to front: background, thumbnails, dimming outside the selection, position bar,
     * selection frame, filled handles and their grip lines.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Re-sends the exclusion list on each frame, not only on layout.
        getRootView().setSystemGestureExclusionRects(mExclusionRects);

        final int paddedHeightTop = mVerticalSpacePx;
        final int paddedHeightBottom = getHeight() - mVerticalSpacePx;

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xFF222222);
        canvas.drawRoundRect(
                mBorderToBackgroundSpacePx,
                paddedHeightTop,
                getWidth() - mBorderToBackgroundSpacePx,
                paddedHeightBottom,
                mRoundPx,
                mRoundPx,
                mPaint
        );

        // The background is drawn even without a video; everything after needs a nonzero duration
        // for the ms-to-pixel math.
        if (mDurationMs == 0) {
            // no video set
            return;
        }

        // Locked because the loader thread may be appending to mThumbs; each bitmap starts where
        // the previous one ended, so the thumbnails tile without gaps.
        synchronized (this) {
            if (!mThumbs.isEmpty()) {
                int previewStartPositionPx = mBorderToPreviewSpacePx;
                for (int i = 0; i < mThumbs.size(); i++) {
                    canvas.drawBitmap(mThumbs.get(i),
                            previewStartPositionPx, paddedHeightTop + mStrokeWidthPx, null);
                    previewStartPositionPx += mThumbs.get(i).getWidth();
                }
            }
        }

        // Dims the strip left of the left handle and right of the right handle's outer edge, each
        // only when that area is not empty.
        mPaint.setColor(0x30000000);
        if (leftBorderPositionPx() > mBorderToPreviewSpacePx) {
            canvas.drawRect(mBorderToPreviewSpacePx, paddedHeightTop + mStrokeWidthPx, leftBorderPositionPx(), paddedHeightBottom - mStrokeWidthPx, mPaint);
        }
        if (rightBorderPositionPx() < getWidth() - mBorderToPreviewSpacePx) {
            canvas.drawRect(rightBorderPositionPx() + mSelectionWideSidePx, paddedHeightTop + mStrokeWidthPx, getWidth() - mBorderToPreviewSpacePx, paddedHeightBottom - mStrokeWidthPx, mPaint);
        }

        mPaint.setColor(0xFFFFD200);
        // Position bar mPositionWidthPx wide starting at positionMsToPx(mCurrentMs), inset
        // vertically by the stroke so it sits inside the frame.
        canvas.drawRect(positionMsToPx(mCurrentMs), paddedHeightTop + mStrokeWidthPx, positionMsToPx(mCurrentMs) + mPositionWidthPx, paddedHeightBottom - mStrokeWidthPx, mPaint);

        // The frame runs from the left handle's outer edge to rightBorderPositionPx() +
        // mSelectionWideSidePx; coordinates shift by half the stroke so the stroke lies fully
        // inside that box.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidthPx);
        mPaint.setColor(0xFFFFFFFF);
        canvas.drawRoundRect(
                leftBorderPositionPx() + mStrokeWidthPx / 2f,
                paddedHeightTop + mStrokeWidthPx / 2f,
                rightBorderPositionPx() + mSelectionWideSidePx - mStrokeWidthPx / 2f,
                paddedHeightBottom - mStrokeWidthPx / 2f,
                mRoundPx,
                mRoundPx,
                mPaint
        );

        mPaint.setStyle(Paint.Style.FILL);

        // Rounded blocks mSelectionExtensionWidthPx wide at each end of the frame form the solid
        // handle bodies.
        canvas.drawRoundRect(
                leftBorderPositionPx() + mStrokeWidthPx / 2f,
                paddedHeightTop + mStrokeWidthPx / 2f,
                leftBorderPositionPx() + mStrokeWidthPx / 2f + mSelectionExtensionWidthPx,
                paddedHeightBottom - mStrokeWidthPx / 2f,
                mRoundPx, mRoundPx,
                mPaint
        );
        canvas.drawRoundRect(
                rightBorderPositionPx() + mSelectionWideSidePx - mStrokeWidthPx / 2f - mSelectionExtensionWidthPx,
                paddedHeightTop + mStrokeWidthPx / 2f,
                rightBorderPositionPx() + mSelectionWideSidePx - mStrokeWidthPx / 2f,
                paddedHeightBottom - mStrokeWidthPx / 2f,
                mRoundPx, mRoundPx,
                mPaint
        );


        canvas.drawRect(
                leftBorderPositionPx() + mPimpHorizontalOffsetPx,
                paddedHeightTop + mStrokeWidthPx,
                leftBorderPositionPx() + mPimpHorizontalOffsetPx * 2 + mPimpWidth,
                paddedHeightBottom - mStrokeWidthPx,
                mPaint
        );
        canvas.drawRect(
                rightBorderPositionPx(),
                paddedHeightTop + mStrokeWidthPx,
                rightBorderPositionPx() + mSelectionExtensionWidthPx,
                paddedHeightBottom - mStrokeWidthPx,
                mPaint
        );

        mPaint.setColor(0x30000000);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mPimpWidth);
        canvas.drawLine(
                leftBorderPositionPx() + mPimpHorizontalOffsetPx + mPimpWidth / 2,
                getHeight() / 2f - mPimpVerticalOffsetPx + mPimpWidth / 2f,
                leftBorderPositionPx() + mPimpHorizontalOffsetPx + mPimpWidth / 2,
                getHeight() / 2f + mPimpVerticalOffsetPx - mPimpWidth / 2f,
                mPaint
        );
        canvas.drawLine(
                rightBorderPositionPx() + mPimpHorizontalOffsetPx + mPimpWidth / 2,
                getHeight() / 2f - mPimpVerticalOffsetPx + mPimpWidth / 2f,
                rightBorderPositionPx() + mPimpHorizontalOffsetPx + mPimpWidth / 2,
                getHeight() / 2f + mPimpVerticalOffsetPx - mPimpWidth / 2f,
                mPaint
        );
        // Reset the cap because mPaint is shared and the next frame's fills and strokes expect
        // BUTT.
        mPaint.setStrokeCap(Paint.Cap.BUTT);

    }

    /**
     * Returns false with no video so the gesture is not consumed; otherwise every event returns
     * true, including a down that starts no tracking.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        if (mDurationMs == 0) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                final float x = e.getX();

                // Zones are tested in order, so where the enlarged left and right handle zones
                // overlap on a narrow selection, the left handle wins. A handle hit starts
                // tracking and applies the touch at once through handleActionMove, so a tap
                // already moves the handle.
                if (x <= leftBorderPositionPx() + mSelectionWideSidePx + mBorderInset) {
                    mTouchState = ST_LEFT_HANDLER;
                    notifyStartTracking();
                    handleActionMove(e);
                } else if (x >= rightBorderPositionPx() - mBorderInset) {
                    mTouchState = ST_RIGHT_HANDLER;
                    notifyStartTracking();
                    handleActionMove(e);
                } else if (x >= leftBorderPositionPx() + mSelectionWideSidePx && x < rightBorderPositionPx()) {
                    mTouchState = ST_DRAGGING;

                    // Tapping inside the selection jumps the position to the tapped time, clamped
                    // to [mStartMs, mEndMs]; TRACKING_POSITION is reported only when the value
                    // actually changed.
                    final long startPointMs = positionPxToMs(Math.round(x));
                    final long newPoint = Math.max(mStartMs, Math.min(startPointMs, mEndMs));

                    boolean changed = newPoint != mCurrentMs;

                    mCurrentMs = newPoint;

                    invalidate();
                    notifyStartTracking();
                    if (changed) {
                        notifyTracking(TRACKING_POSITION, mCurrentMs);
                    }
                }

                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Stop is reported with the part that was moving; gestures that started no
                // tracking leave mTouchState idle and send nothing.
                if (mTouchState != ST_IDLE && mTrackingListener != null) {
                    switch (mTouchState) {
                        case ST_LEFT_HANDLER:
                            ((TtsTracker) mTrackingListener).onStopTracking(TRACKING_LEFT);
                            break;
                        case ST_RIGHT_HANDLER:
                            ((TtsTracker) mTrackingListener).onStopTracking(TRACKING_RIGHT);
                            break;
                        case ST_DRAGGING:
                            ((TtsTracker) mTrackingListener).onStopTracking(TRACKING_POSITION);
                            break;
                        default:
                            S.failUnexpectedState();
                            return false;
                    }
                }
                // Reset even without a listener, so later move events do nothing until a new
                // ACTION_DOWN.
                mTouchState = ST_IDLE;
                break;

            case MotionEvent.ACTION_MOVE:
                // Only moves whose action-index pointer has id 0 are applied; others are consumed
                // without change.
                if (e.getPointerId(e.getActionIndex()) != 0) {
                    return true;
                }

                handleActionMove(e);

                break;

            default:
                break;
        }
        return true;
    }

    /**
     * Applies the touch x to whichever value the gesture owns, clamps it, keeps mCurrentMs inside
     * the new selection, reports real changes, and stops the parent from intercepting so a
     * scrolling container cannot take over the drag.
     */
    public final void handleActionMove(MotionEvent e) {
        long newPoint;
        boolean changed = false;
        switch (mTouchState) {
            case ST_RIGHT_HANDLER:
                newPoint = positionPxToMs(Math.round(e.getX()) - mPimpHorizontalOffsetPx);
                // The end stays at least 300 ms after the start and at most the duration; the
                // touch x is shifted left by mPimpHorizontalOffsetPx first. Example: start 1000
                // and a touch mapping to 800 ms gives 1300. Pulling the end below mCurrentMs drags
                // the position along.
                newPoint = Math.max(mStartMs + 300, Math.min(newPoint, mDurationMs));
                changed = mEndMs != newPoint;
                mEndMs = newPoint;
                if (mCurrentMs > mEndMs) {
                    mCurrentMs = mEndMs;
                }
                if (changed) {
                    notifyTracking(TRACKING_RIGHT, newPoint);
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                break;
            case ST_LEFT_HANDLER:
                newPoint = positionPxToMs(Math.round(e.getX()));
                // Mirror rule for the start: between 0 and mEndMs - 300, e.g. end 5000 and a touch
                // at 4900 ms gives 4700; the position is pushed up if the start passes it.
                newPoint = Math.max(0, Math.min(newPoint, mEndMs - 300));
                changed = mStartMs != newPoint;
                mStartMs = newPoint;
                if (mCurrentMs < mStartMs) {
                    mCurrentMs = mStartMs;
                }
                if (changed) {
                    notifyTracking(TRACKING_LEFT, newPoint);
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                break;
            case ST_DRAGGING:
                final long startPointMs = positionPxToMs(Math.round(e.getX()));
                final long newPointMs = Math.max(mStartMs, Math.min(startPointMs, mEndMs));
                changed = mCurrentMs != newPointMs;
                mCurrentMs = newPointMs;
                if (changed) {
                    notifyTracking(TRACKING_POSITION, newPointMs);
                }

                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                break;
            default:
                break;
        }
    }

    /**
     * Only left and right handle moves are forwarded, by passing the new bound to
     * setCurrentPosition on the view holder's trim field; position moves are dropped here.
     * requireNonNull throws if the view holder is not set.
     */
    public final void notifyTracking(int handle, long position) {
        if (mTrackingListener != null) {
            TtsTracker tracker = (TtsTracker) mTrackingListener;
            if (handle != TRACKING_POSITION) {
                Object viewHolder = ((EditorBrick) tracker.observers).mViewHolder;
                Objects.requireNonNull(viewHolder);
                ((EditorBrickViewHolder) viewHolder).trim.setCurrentPosition(position);
            }
        }
    }

    /**
     * Runs at the start of each gesture: publishes the pause event to the editor's observable and
     * posts its live-tracking update task to run after 1000 ms.
     */
    public final void notifyStartTracking() {
        if (mTrackingListener != null) {
            // pause playback and schedule player position updates while tracking
            EditorBrick editorBrick = (EditorBrick) ((TtsTracker) mTrackingListener).observers;
            editorBrick.mObservable.setValue(UiEvents.EVENT_TAPPED_PAUSE);
            ((Handler) UiThreadHandler.INSTANCE$1.syncId).postDelayed(editorBrick.mLiveTrackingPlayerUpdateTask, 1000L);
        }
    }

    /**
     * Stops any load first, waiting for it, so the old video's loader is finished before the URI
     * changes. With null, thumbnails are recycled and removed and the duration drops to 0, which
     * disables drawing and touch; otherwise the duration is read and the selection and position
     * reset to the whole video from 0.
     */
    public void setUri(@Nullable Uri uri) {
        cancelLoadIfNeeded();
        mUri = uri;
        if (mUri == null) {
            synchronized (TimelineView.this) {
                for (int i = 0, n = mThumbs.size(); i < n; i++) {
                    mThumbs.get(i).recycle();
                }
                mThumbs.clear();
            }
            mDurationMs = 0;
            return;
        }
        mMetadataRetriever.setDataSource(getContext(), mUri);
        // METADATA_KEY_DURATION holds milliseconds as a string; Integer.parseInt throws
        // NumberFormatException if the key is missing and null comes back.
        mDurationMs =  Integer.parseInt(mMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        mStartMs = 0;
        mCurrentMs = 0;
        mEndMs = mDurationMs;
        invalidate();
        // Loading needs the real size; before the first layout onSizeChanged starts it instead.
        if (getWidth() != 0 && getHeight() != 0) {
            final int w = getWidth();
            final int h = getHeight();
            if (mUri != null) {
                mLoadingTask = new FutureTask<Void>(() -> loadFrames(w, h, mUri), null);
                AsyncTask.THREAD_POOL_EXECUTOR.execute(mLoadingTask);
            }
        }
    }

    /**
     * Runs on a pool thread: picks a frame count and slot width from the strip area, fetches
     * frames at evenly spaced times, crops and scales each to width / num by height, appends it
     * under the lock and posts a redraw. Any exception ends the load with a log line, keeping the
     * thumbnails added so far.
     */
    private void loadFrames(final int w, final int h, @NonNull Uri uri) {
        final int maxNumFrames = 8;
        final int width = w - 2 * mBorderToPreviewSpacePx;
        final int height = h - 2 * mVerticalSpacePx - 2 * mStrokeWidthPx;

        int num = maxNumFrames;

        // Frames are treated as 9:16. If the strip is at least that wide for its height, enough
        // slots are made to cover it plus one; e.g. a 352 x 40 strip gives frameWidth 22 and num
        // 17, each thumbnail 20 px wide. Narrower strips keep 8.
        final float frameAspect = (float) 9 / 16;
        final float screenAspect = (float) width / height;
        if (frameAspect <= screenAspect) {
            int frameWidth = (int) (height * frameAspect);
            num = width / frameWidth + 1;
        }
        final long durationUs = mDurationMs * 1000;

        // A separate retriever opened on the content resolver's descriptor with its offset and
        // declared length; try-with-resources closes both, including when loading is cancelled.
        try (MediaMetadataRetriever r = new MediaMetadataRetriever(); AssetFileDescriptor fd = getContext().getContentResolver().openAssetFileDescriptor(mUri, "r")) {
            r.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getDeclaredLength());

            for (int i = 0; i < num; i++) {
                // The cancel flag is checked before each fetch, after it and after scaling, and
                // any bitmap already made is recycled before leaving so nothing reaches mThumbs
                // after a cancel.
                if (mCancelLoading) {
                    break;
                }
                // i / (num - 1) spreads samples from 0 to the full duration inclusive; with num 17
                // and a 16 s video they fall every 1 s. OPTION_CLOSEST_SYNC takes the nearest sync
                // frame, so the times are approximate.
                final long timeUs = durationUs * i / (num - 1);
                final Bitmap frame = r.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

                if (frame == null) {
                    continue;
                }
                if (mCancelLoading) {
                    frame.recycle();
                    break;
                }
                // extractThumbnail crops around the center to the slot size; the full frame is
                // recycled right away to free its memory.
                final Bitmap frame2 = ThumbnailUtils.extractThumbnail(frame, width / num, height);
                frame.recycle();
                if (mCancelLoading) {
                    frame2.recycle();
                    Log.d("TimelineView", "loading cancelled after extracting");
                    break;
                }
                synchronized (TimelineView.this) {
                    mThumbs.add(frame2);
                }
                // postInvalidate because this runs off the UI thread; each thumbnail appears as
                // soon as it is added.
                postInvalidate();
            }
        } catch (Throwable throwable) {
            Log.e("TimelineView", "exception during content provider loading: " + throwable.getClass().getSimpleName());
        }
    }

    public void setTrackingListener(TrackingListener listener) {
        mTrackingListener = listener;
    }

    /**
     * Signals the loader through mCancelLoading and blocks on get() until it returns. Interrupts
     * and loader failures are ignored, and the flag is cleared for the next load. Nothing happens
     * when no task exists or it already finished.
     */
    public final void cancelLoadIfNeeded() {
        if (mLoadingTask != null && !mLoadingTask.isDone() && !mLoadingTask.isCancelled()) {
            try {
                mCancelLoading = true;
                mLoadingTask.get();
            } catch (InterruptedException | ExecutionException ignore) {
            }
            mCancelLoading = false;
        }
    }

    /**
     * Linear map over the strip width plus mPositionRightOverPx, starting mPositionLeftOverPx left
     * of the strip. Example with mBorderToPreviewSpacePx 24, offsets 2 and 1, and a 400 px view:
     * left 22, span 353, so 5000 of 10000 ms maps to 22 + 176 = 198.
     */
    public final int positionMsToPx(final long ms) {
        final int left = mBorderToPreviewSpacePx - mPositionLeftOverPx;
        float width = getWidth() - 2 * mBorderToPreviewSpacePx + mPositionRightOverPx;
        return left + (int) ((float) ms / mDurationMs * width);
    }

    /**
     * Inverse of positionMsToPx with the same origin and span, rounded to the nearest ms; pixels
     * left of the origin give negative times, which callers clamp. From the example, 198 px maps
     * back to round(176 * 10000 / 353) = 4986 ms, so round trips lose a few ms to truncation.
     */
    public final int positionPxToMs(int px) {
        final int left = mBorderToPreviewSpacePx - mPositionLeftOverPx;
        float width = getWidth() - 2 * mBorderToPreviewSpacePx + mPositionRightOverPx;
        return Math.round((px - left) * mDurationMs / width);
    }

    /**
     * Left edge of the left handle: the start time scaled onto the strip, moved left by the handle
     * width and right by mPositionLeftOverPx. With the example values and mSelectionWideSidePx 12,
     * start 0 gives 14 and half the duration gives 14 + 176 = 190.
     */
    public final int leftBorderPositionPx() {
        return mBorderToPreviewSpacePx - mSelectionWideSidePx + mPositionLeftOverPx
                + (int) ((float) ((getWidth() - 2 * mBorderToPreviewSpacePx) * mStartMs) / mDurationMs);
    }

    /**
     * Left edge of the right handle, which extends mSelectionWideSidePx further right: the end
     * time scaled onto the strip minus mPositionRightOverPx; at the full duration of a 400 px view
     * this is 352 + 24 - 1 = 375.
     */
    public final int rightBorderPositionPx() {
        final int width = getWidth() - 2 * mBorderToPreviewSpacePx;
        return (int) ((float) (width * mEndMs) / mDurationMs) + mBorderToPreviewSpacePx - mPositionRightOverPx;
    }

    /**
     * Rejects a bound below the current position and clamps to the duration. Since each setter
     * checks against current values, order matters: to move a 1000-6000 selection with position
     * 5000 to 7000-9000 with position 8000, call setRightPosition(9000), then
     * setCurrentPosition(8000), then setLeftPosition(7000).
     */
    public void setRightPosition(long position) {
        if (position < mCurrentMs) {
            S.fail("Right bound should be greater or equal current position");
            return;
        }
        mEndMs = position > mDurationMs ? mDurationMs : position;
        invalidate();
    }

    /**
     * Accepts only 0 through the current position; other values leave the start unchanged.
     */
    public void setLeftPosition(long position) {
        if (position < 0 || position > mCurrentMs) {
            S.fail("Left bound should be within [0;current]");
            return;
        }
        mStartMs = position;

        invalidate();
    }

    public long getLeftPosition() {
        return mStartMs;
    }

    public long getRightPosition() {
        return mEndMs;
    }

    /**
     * Accepted only inside the current selection, otherwise unchanged; none of the setters
     * notifies the listener, unlike touch.
     */
    public void setCurrentPosition(long position) {
        if (position < mStartMs || position > mEndMs) {
            S.fail("Position should be within selection bounds");
            return;
        }
        mCurrentMs = position;

        invalidate();
    }

    public long getCurrentPosition() {
        return mCurrentMs;
    }

    /**
     * Builds up to two rects: the view bounds clipped to the left system-gesture strip and to the
     * right strip measured from the root view's right edge. Rect.intersect clips in place and
     * returns false without overlap, in which case the rect is skipped. Nothing changes before
     * insets are known.
     */
    public final void updateExclusionRects() {
        if (mWindowInsets == null) {
            return;
        }

        mExclusionRects.clear();
        Insets systemGestureInsets = mWindowInsets.getSystemGestureInsets();

        // The exclusion rect should not extend beyond the top, left, or bottom edges of the view.
        final Rect leftRect = new Rect(getLeft(), getTop(), getRight(), getBottom());
        if (leftRect.intersect(0, getTop(), systemGestureInsets.left, getBottom())) {
            mExclusionRects.add(leftRect);
        }
        final int screenRight = getRootView().getRight();
        final Rect rightRect = new Rect(getLeft(), getTop(), getRight(), getBottom());
        // The exclusion rect should not extend beyond the top, right, or bottom edges of the view.
        if (rightRect.intersect(screenRight - systemGestureInsets.right, getTop(), screenRight, getBottom())) {
            mExclusionRects.add(rightRect);
        }
    }

}
