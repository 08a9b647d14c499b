/*
 * Bottom sheet behavior for a modal sheet. It ignores touches and nested-scroll stops until the
 * first layout, collapses the sheet when a touch starts and ends outside the expanded sheet, and
 * intercepts mainly vertical drags inside the sheet. onInterceptTouchEvent notes whether an
 * ACTION_DOWN lands outside an expanded sheet, and onTouchEvent then consumes that gesture and
 * collapses on an ACTION_UP outside. Measuring forces the sheet to full parent width. An internal
 * callback is registered first, and any callback set later is combined with it.
 */
package com.yandex.attachments.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.pdf.content.SelectionBoundary;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.yandex.iot.ui.presentation.bottomsheet.InternalBottomSheetCallback;

import ru.yandex.mt.ui.CallbackMultiplexer;

public class ModalBottomSheetBehavior extends BottomSheetBehavior<View> {

    /**
     * False until onLayoutChild first runs; until then the touch overrides report events as
     * unhandled and nested-scroll stops are skipped.
     */
    public boolean mWasChildrenLayout;
    @BottomSheetBehavior.State
    public int mPendingState = BottomSheetBehavior.STATE_COLLAPSED;
    public SelectionBoundary mSpec;
    /**
     * Set on an ACTION_DOWN outside an expanded sheet; while it is true, both touch handlers
     * consume every event, and onTouchEvent clears it on ACTION_UP.
     */
    public boolean mPossibleCollapseTouch;

    public float mInitialX;
    public float mInitialY;
    public final InternalBottomSheetCallback mInternalCallback = new InternalBottomSheetCallback(this);
    /**
     * Filled lazily at the first layout from the platform touch slop.
     */
    public int mTouchSlop;

    public ModalBottomSheetBehavior(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        //Need to override prozessing of setBottomSheetCallback() behavior
        super.setBottomSheetCallback(mInternalCallback);
        // Starts out equal to the state the base behavior was created with.
        mPendingState = getState();
    }

    public ModalBottomSheetBehavior() {
        super();
        //Need to override prozessing of setBottomSheetCallback() behavior
        super.setBottomSheetCallback(mInternalCallback);
        mPendingState = getState();
    }

    @Override
    public final boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull MotionEvent event) {
        if (!mWasChildrenLayout) {
            return false;
        }

        // Only an ACTION_DOWN on an expanded sheet updates the outside-tap flag and the origin
        // used for dx and dy below.
        if (getState() == BottomSheetBehavior.STATE_EXPANDED && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mPossibleCollapseTouch = getState() == BottomSheetBehavior.STATE_EXPANDED
                    && !parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY());
            mInitialX = event.getX();
            mInitialY = event.getY();
        }

        if (!mPossibleCollapseTouch) {
            final float dx = Math.abs(mInitialX - event.getX());
            final float dy = Math.abs(mInitialY - event.getY());
            // Example: with a slop of 8 px, a move inside the sheet with dx 3 and dy 12 is
            // intercepted. A move with dx 15 and dy 12 goes to the base class because horizontal
            // movement dominates.
            if ((dy > mTouchSlop && dy > dx)
                    && event.getActionMasked() == MotionEvent.ACTION_MOVE
                    && getState() != BottomSheetBehavior.STATE_DRAGGING
                    && parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())) {
                return true;
            }
            return super.onInterceptTouchEvent(parent, child, event);
        }
        // A gesture that began outside an expanded sheet is taken whole, so onTouchEvent can
        // decide whether to collapse.
        return true;
    }

    @Override
    public final boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        mWasChildrenLayout = true;
        if (mTouchSlop <= 0) {
            // Fetched only while still unset, so later layouts reuse the first value.
            mTouchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        super.onLayoutChild(parent, child, layoutDirection);
        // Returning true tells the CoordinatorLayout that this behavior has laid out the child.
        return true;
    }

    @Override
    public final boolean onMeasureChild(@NonNull CoordinatorLayout parent, @NonNull final View child, int parentWidthMeasureSpec, int widthUsed, int heightUsed) {
        if (mSpec == null) {
            // Built once from the context and 16, then reused; only its isRtl flag is read here.
            mSpec = new SelectionBoundary(parent.getContext(), 16);
        }
        final SelectionBoundary specs = mSpec;
        final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // When isRtl is set, the sheet is pinned to the top and centred horizontally; the width is
        // set to match the parent in every case.
        if (specs.isRtl) {
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        }
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

        super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, heightUsed);
        // Returning true tells the CoordinatorLayout that the child was measured here.
        return true;
    }

    @Override
    public final void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        if (mWasChildrenLayout) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
        }
    }

    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        if (mWasChildrenLayout) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                // Collapses only if the gesture began outside an expanded sheet and also ends
                // outside it; ending inside only clears the flag.
                if (mPossibleCollapseTouch && !parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())) {
                    setState(BottomSheetBehavior.STATE_COLLAPSED);
                    mPendingState = BottomSheetBehavior.STATE_COLLAPSED;
                }
                mPossibleCollapseTouch = false;
            }
            if (mPossibleCollapseTouch) {
                return true;
            }
            // Gestures not claimed for collapsing fall through to the standard dragging behavior.
            return super.onTouchEvent(parent, child, event);
        }

        return false;
    }

    @Override
    public final void setBottomSheetCallback(BottomSheetBehavior.BottomSheetCallback callback) {
        // Wrapping the caller's callback keeps mInternalCallback receiving events, listed first,
        // even when a caller sets a new callback.
        super.setBottomSheetCallback(new CallbackMultiplexer(
                new BottomSheetBehavior.BottomSheetCallback[]{mInternalCallback, callback}));
    }
}
