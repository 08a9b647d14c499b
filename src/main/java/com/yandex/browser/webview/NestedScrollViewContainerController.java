/*
 * Feeds single-pointer touch events of a textured content view into Android nested scrolling, so a
 * parent can take vertical drags before or after the content. handleNestedTouchEvent locks an axis
 * once a drag passes the touch slop and dispatches pre-scroll and scroll through
 * NestedScrollingChildHelper. It keeps a running Y offset for the view's movement and decides
 * whether the content still gets each event. Per-gesture state lives in fields reset on down and
 * on up.
 */
package com.yandex.browser.webview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import com.yandex.browser.base.utils.Function;

import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents;

public final class NestedScrollViewContainerController
{
    /**
     * Axis-lock states for a gesture, meaning undecided, vertical and horizontal, reset to
     * undecided on up, cancel and pointer up.
     */
    private static final int SCROLL_PROGRESS_INITIAL_VALUE = 1;
    private static final int SCROLL_PROGRESS_VERTICAL_VALUE = 2;
    private static final int SCROLL_PROGRESS_HORIZONTAL_VALUE = 3;

    /**
     * Minimum drag in pixels before an axis locks, taken from ViewConfiguration and scaled for the
     * display.
     */
    public final int mTouchSlop;
    @NonNull
    public final NestedScrollingChildHelper mChildHelper;
    @NonNull
    public final TexturedContentNestedScrollView mScrollView;
    @NonNull
    public final Function<MotionEvent, Boolean> mContentScrollProvider;
    @NonNull
    public final Function<MotionEvent, Boolean> mContentTouchDispatcher;

    /**
     * Total Y shift the parent caused during this gesture, applied to each incoming event with
     * offsetLocation.
     */
    public int mNestedYOffset;
    public int mLastPositionX;
    /**
     * Adjusted by the parent's offsets, so the next delta measures only finger movement and not
     * movement of the view.
     */
    public int mLastMotionY;

    /**
     * Copy of the down event, recycled and cleared on up or cancel.
     */
    public MotionEvent mDownEvent;
    public float mDownX;
    @NonNull
    // Hands events to the content view; onTouchEvent passes it to handleNestedTouchEvent.
    public final Function<MotionEvent, Boolean> mContentViewEventDispatcher;

    public int mScrollProgressState = SCROLL_PROGRESS_INITIAL_VALUE;

    /**
     * Output arrays reused across calls, where index 1 holds the Y value the helper fills in.
     */
    @NonNull
    public final int[] mScrollOffset = new int[2];
    @NonNull
    public final int[] mScrollConsumed = new int[2];

    public float mTouchSlopOvercomeDy = 0;

    public NestedScrollViewContainerController(@NonNull final Context context,
            @NonNull final TexturedContentNestedScrollView scrollView,
            @NonNull final Function<MotionEvent, Boolean> contentScrollProvider,
            @NonNull final Function<MotionEvent, Boolean> contentTouchDispatcher)
    {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();

        mChildHelper = new NestedScrollingChildHelper(scrollView);
        mScrollView = scrollView;
        mContentScrollProvider = contentScrollProvider;
        mContentTouchDispatcher = contentTouchDispatcher;
        // Both dispatcher fields hold the same function.
        mContentViewEventDispatcher = contentTouchDispatcher;
    }

    /**
     * Returns the dispatcher's result, or true when a move was taken wholly by the parent's nested
     * scroll. With nested scrolling disabled or more than one pointer, the event passes through
     * unchanged.
     */
    public final boolean handleNestedTouchEvent(@NonNull final MotionEvent ev,
            @NonNull final Function<MotionEvent, Boolean> event)
    {
        if (!mChildHelper.isNestedScrollingEnabled())
        {
            return event.apply(ev);
        }

        int pointerCount = ev.getPointerCount();

        if (pointerCount > 1)
        {
            return event.apply(ev);
        }

        // Copied before the offset is applied, so it keeps the event's own coordinates, and move
        // events hand this copy to the content.
        final MotionEvent vtev = MotionEvent.obtain(ev);
        final int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN)
        {
            // A new gesture starts with no parent offset.
            mNestedYOffset = 0;
        }

        // Read before the offset, so deltas use the view's current coordinates.
        final int y = (int)ev.getY();
        final int x = (int)ev.getX();

        ev.offsetLocation(0, mNestedYOffset);

        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            {
                // Stops any nested scroll left from an earlier gesture before a new one can start.
                mChildHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH);

                mLastPositionX = x;
                mLastMotionY = y;
                mDownEvent = vtev;
                mDownX = x;

                return event.apply(ev);
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            {
                // Reset so that the next gesture picks its axis again.
                mScrollProgressState = SCROLL_PROGRESS_INITIAL_VALUE;
                final boolean result = event.apply(ev);

                if (mDownEvent != null)
                {
                    mDownEvent.recycle();
                    mDownEvent = null;
                }
                return result;
            }
            case MotionEvent.ACTION_MOVE:
            {
                // Positive when the finger moves up or left, for example last Y 300 and Y 280 give
                // deltaY 20.
                int deltaX = mLastPositionX - x;
                int deltaY = mLastMotionY - y;
                int nestedOffsetY = 0;

                if (mScrollProgressState == SCROLL_PROGRESS_INITIAL_VALUE)
                {
                    final int absDiffX = Math.abs(deltaX);
                    final int absDiffY = Math.abs(deltaY);
                    // Vertical wins only when it passes the slop and beats horizontal. With slop
                    // 8, dx 5 and dy 12 start vertical, while dx 12 and dy 5 try horizontal. If
                    // the parent declines, the state stays undecided and the next move tries
                    // again.
                    if (absDiffY > mTouchSlop && absDiffY > absDiffX)
                    {
                        if (mChildHelper.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL,
                                ViewCompat.TYPE_TOUCH))
                        {
                            mScrollProgressState = SCROLL_PROGRESS_VERTICAL_VALUE;
                        }
                    }
                    else if (absDiffX > mTouchSlop)
                    {

                        if (mChildHelper.startNestedScroll(ViewCompat.SCROLL_AXIS_HORIZONTAL,
                                ViewCompat.TYPE_TOUCH))
                        {
                            mScrollProgressState = SCROLL_PROGRESS_HORIZONTAL_VALUE;
                        }
                    }
                }

                if (mScrollProgressState != SCROLL_PROGRESS_INITIAL_VALUE)
                {
                    int remainingDeltaY = deltaY;
                    // Only Y is offered, and the parent reports consumed pixels in
                    // mScrollConsumed[1] and the view's shift in mScrollOffset[1].
                    if (mChildHelper.dispatchNestedPreScroll(0, deltaY, mScrollConsumed,
                            mScrollOffset, ViewCompat.TYPE_TOUCH))
                    {
                        remainingDeltaY -= mScrollConsumed[1];
                        nestedOffsetY += mScrollOffset[1];
                    }
                    // Subtracting the shift keeps the view's own movement out of the next delta.
                    mLastMotionY = y - mScrollOffset[1];

                    int unconsumedY = 0;

                    // Only the part of the scroll that exceeds the content's own scroll offset is passed on,
                    // and only when a horizontal swipe wasn't started
                    if (remainingDeltaY < 0 && mScrollProgressState != SCROLL_PROGRESS_HORIZONTAL_VALUE)
                    {
                        final TexturedContentNestedScrollView scrollView = mScrollView;
                        final WebContents webContents = scrollView.getWebContents();
                        // With content scrolled 100 px and remainingDeltaY -150, min(0, -150 +
                        // 100) gives -50, so the parent receives only the 50 px the content can't
                        // scroll back. With -80 the result is 0.
                        unconsumedY = Math.min(0,
                                remainingDeltaY + (webContents != null
                                        ? ((WebContentsImpl) webContents).mRenderCoordinates.getScrollYPixInt()
                                        : 0));
                    }

                    // Reports the pre-scroll's consumed Y as consumed, and any shift again
                    // corrects mLastMotionY and the running offset.
                    if (mChildHelper.dispatchNestedScroll(0, mScrollConsumed[1],
                            0, unconsumedY, mScrollOffset, ViewCompat.TYPE_TOUCH))
                    {
                        mLastMotionY -= mScrollOffset[1];
                        nestedOffsetY += mScrollOffset[1];
                    }
                }
                // Accumulated so later events in this gesture are shifted by the parent's total
                // movement.
                mNestedYOffset += nestedOffsetY;

                // The event is delivered to content unless the whole motion was consumed by the nested
                // scroll and the event was offset. In that case it is consumed here
                final boolean deliverToContent = mScrollConsumed[1] == 0 || mScrollConsumed[1] != deltaY
                        || nestedOffsetY == 0;

                if (deliverToContent)
                {
                    return event.apply(vtev);
                }
                else
                {
                    return true;
                }
            }
            default:
            {
                // Other actions pass through with the running offset applied.
                return event.apply(ev);
            }
        }
    }
}
