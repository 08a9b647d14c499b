/*
 * Frame layout that sits in the middle of a nested-scroll chain. As a parent it receives scroll
 * and fling events from descendants and lets the horizontal and vertical motion consumers of an
 * optional NestedScrollController take part of the leftover distance. As a child it forwards the
 * rest to its own nested-scrolling parent through mNestedScrollingChildHelper. A start accepted in
 * onStartNestedScroll also starts the upward chain, and each stop ends that chain and notifies
 * both consumers. Without a controller, onStartNestedScroll refuses every nested scroll, and an
 * optional TouchConsumer takes over touch handling from the children.
 */
package com.yandex.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;

import com.yandex.browser.panels.scroll.NestedScrollController;
import com.yandex.browser.panels.scroll.nested.NestedScrollCatcher$OverScrollFromCornerDetector;
import com.yandex.browser.panels.touch.TouchConsumer;

import java.util.Objects;

public class NestedScrollingFrameLayout extends FrameLayout implements NestedScrollingParent3, NestedScrollingChild {
    /**
     * Records the axes of the nested scroll accepted from a descendant; getNestedScrollAxes
     * reports them.
     */
    public final NestedScrollingParentHelper mNestedScrollingParentHelper;
    /**
     * Tracks this view's own parent in the chain and performs the upward dispatch; while nested
     * scrolling is disabled on it, its start and dispatch calls do nothing.
     */
    public final NestedScrollingChildHelper mNestedScrollingChildHelper;

    /**
     * Supplies the two motion consumers, either of which may be null; every handler reads them
     * again on each call, so a swapped controller takes effect at the next event.
     */
    @Nullable
    public NestedScrollController mNestedScrollController;
    /**
     * When non-null, takes every touch event in place of the children.
     */
    @Nullable
    public TouchConsumer mTouchConsumer;

    @Override // androidx.core.view.NestedScrollingParent2
    public final void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // No consumed array is available here, so null goes up with the step.
        onNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, null);
    }

    @Override // androidx.core.view.NestedScrollingParent3
    public final void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        // The consumed array is passed up so the parent chain can report how much it took.
        onNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
    }

    @Override // android.view.ViewGroup, android.view.ViewParent
    public final void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {
        // Only records the accepted axes; the upward chain was already started in
        // onStartNestedScroll when the start was accepted.
        mNestedScrollingParentHelper.onNestedScrollAccepted(child, target, axes);
    }

    /**
     * Each constructor builds both helpers bound to this view; the child helper keeps nested
     * scrolling off until setNestedScrollingEnabled(true) is called.
     */
    public NestedScrollingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mNestedScrollingParentHelper = new NestedScrollingParentHelper(this);
        this.mNestedScrollingChildHelper = new NestedScrollingChildHelper(this);
    }

    public NestedScrollingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mNestedScrollingParentHelper = new NestedScrollingParentHelper(this);
        this.mNestedScrollingChildHelper = new NestedScrollingChildHelper(this);
    }

    public NestedScrollingFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mNestedScrollingParentHelper = new NestedScrollingParentHelper(this);
        this.mNestedScrollingChildHelper = new NestedScrollingChildHelper(this);
    }

    @Override // android.view.ViewGroup, android.view.ViewParent
    public final void onStopNestedScroll(@NonNull View target) {
        this.mNestedScrollingParentHelper.onStopNestedScroll(target);
        // ViewCompat.stopNestedScroll calls this view's stopNestedScroll, which ends the upward
        // touch scroll (type 0).
        ViewCompat.stopNestedScroll(this);
        NestedScrollCatcher$OverScrollFromCornerDetector horizontalMotionConsumer;
        // Both consumers hear the stop, vertical first; a consumer missing from the controller is
        // skipped.
        NestedScrollController nestedScrollController = this.mNestedScrollController;
        if (nestedScrollController != null) {
            NestedScrollCatcher$OverScrollFromCornerDetector verticalMotionConsumer = nestedScrollController.mVerticalMotionConsumer;
            if (verticalMotionConsumer != null) {
                verticalMotionConsumer.onStopNestedScroll();
            }
            horizontalMotionConsumer = nestedScrollController.mHorizontalMotionConsumer;
            if (horizontalMotionConsumer != null) {
                horizontalMotionConsumer.onStopNestedScroll();
            }
        }
    }

    @Override // android.view.ViewGroup, android.view.ViewParent
    public final boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        // Platform entry point without a type, treated as a touch scroll (type 0).
        return onStartNestedScroll(child, target, axes, 0);
    }

    public NestedScrollingFrameLayout(@NonNull Context context) {
        super(context);
        this.mNestedScrollingParentHelper = new NestedScrollingParentHelper(this);
        this.mNestedScrollingChildHelper = new NestedScrollingChildHelper(this);
    }

    @Override // androidx.core.view.NestedScrollingChild
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.mNestedScrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override // androidx.core.view.NestedScrollingChild
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.mNestedScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override // androidx.core.view.NestedScrollingChild
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        // The platform signature has no type, so the pre-scroll goes up as a touch scroll (type
        // 0).
        return this.mNestedScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0);
    }

    @Override // androidx.core.view.NestedScrollingChild
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.mNestedScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override // androidx.core.view.NestedScrollingParent
    public int getNestedScrollAxes() {
        return this.mNestedScrollingParentHelper.getNestedScrollAxes();
    }

    @Override // androidx.core.view.NestedScrollingChild
    public final boolean hasNestedScrollingParent() {
        // Checks only for a parent of a touch scroll, so a running non-touch nested scroll alone
        // yields false.
        return this.mNestedScrollingChildHelper.hasNestedScrollingParent(0);
    }

    @Override // androidx.core.view.NestedScrollingChild
    public final boolean isNestedScrollingEnabled() {
        return this.mNestedScrollingChildHelper.isNestedScrollingEnabled();
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends any upward nested scroll still running, so the parent is not left waiting for a
        // stop after this view leaves the window.
        ViewCompat.stopNestedScroll(this);
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(@NonNull MotionEvent event) {
        // With a touch consumer set, every event is intercepted from the first one, so children
        // never see touches and onTouchEvent gets the stream.
        return this.mTouchConsumer != null || super.onInterceptTouchEvent(event);
    }

    @Override // android.view.ViewGroup, android.view.ViewParent
    public final boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // Without a controller, or when the child did not consume the fling itself, this layout
        // reports the fling as not consumed.
        if (this.mNestedScrollController != null) {
            if (!consumed) {
                Objects.requireNonNull(this.mNestedScrollController);
                return false;
            }
            // Each consumer gets its own velocity component, horizontal first, and the result is
            // true if either took it; for example, horizontal false and vertical true returns
            // true.
            boolean flingConsumed = false;
            NestedScrollCatcher$OverScrollFromCornerDetector horizontalMotionConsumer = this.mNestedScrollController.mHorizontalMotionConsumer;
            if (horizontalMotionConsumer != null) {
                flingConsumed = horizontalMotionConsumer.consumeFling(velocityX);
            }
            NestedScrollCatcher$OverScrollFromCornerDetector verticalMotionConsumer = this.mNestedScrollController.mVerticalMotionConsumer;
            if (verticalMotionConsumer == null) {
                return flingConsumed;
            }
            return verticalMotionConsumer.consumeFling(velocityY) | flingConsumed;
        }
        return false;
    }

    @Override // android.view.ViewGroup, android.view.ViewParent
    public final boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        // Pre-fling is only forwarded up and the consumers never see it, so the parent chain alone
        // decides before the child flings.
        return this.mNestedScrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override // androidx.core.view.NestedScrollingParent2
    public final void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // This layout takes nothing before the child; the parent chain fills consumed, and the
        // child subtracts that from its step.
        dispatchNestedPreScroll(dx, dy, consumed, null);
    }

    @Override // android.view.ViewGroup, android.view.ViewParent
    public final void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Older callback without a type, treated as a touch scroll with no consumed array.
        onNestedScrollInternal(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, 0, null);
    }

    @Override // androidx.core.view.NestedScrollingParent2
    public final void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        NestedScrollingParentHelper nestedScrollingParentHelper = this.mNestedScrollingParentHelper;
        nestedScrollingParentHelper.onNestedScrollAccepted(child, target, axes, type);
        // startNestedScroll uses type 0; for a touch scroll already started in
        // onStartNestedScroll, the helper returns early because a parent is already set.
        startNestedScroll(axes);
    }

    /**
     * Splits one scroll step: each consumer may take part of its axis' unconsumed distance, and
     * that part is moved from the unconsumed to the consumed figures before the whole step goes to
     * this view's parent.
     */
    public final void onNestedScrollInternal(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @Nullable int[] consumed) {
        int horizontalConsumed;
        int verticalConsumed;
        NestedScrollController nestedScrollController = this.mNestedScrollController;
        // Without a controller the step is forwarded unchanged.
        if (nestedScrollController == null) {
            this.mNestedScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type, consumed);
            return;
        }
        NestedScrollCatcher$OverScrollFromCornerDetector horizontalMotionConsumer = nestedScrollController.mHorizontalMotionConsumer;
        // Consumers act only on touch scrolls (type 0); for non-touch steps they take 0 and
        // everything is forwarded.
        if (horizontalMotionConsumer == null || type != 0) {
            horizontalConsumed = 0;
        } else {
            horizontalConsumed = horizontalMotionConsumer.consumeNestedScroll(dxConsumed, dxUnconsumed);
        }
        NestedScrollCatcher$OverScrollFromCornerDetector verticalMotionConsumer = this.mNestedScrollController.mVerticalMotionConsumer;
        if (verticalMotionConsumer == null || type != 0) {
            verticalConsumed = 0;
        } else {
            verticalConsumed = verticalMotionConsumer.consumeNestedScroll(dyConsumed, dyUnconsumed);
        }
        // Example: dxConsumed 10, dxUnconsumed 30 and a horizontal consumer returning 20, so the
        // parent sees 30 consumed and 10 unconsumed.
        this.mNestedScrollingChildHelper.dispatchNestedScroll(dxConsumed + horizontalConsumed, dyConsumed + verticalConsumed, dxUnconsumed - horizontalConsumed, dyUnconsumed - verticalConsumed, null, type, consumed);
    }

    @Override // androidx.core.view.NestedScrollingParent2
    public final boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Refusing here means descendants send this view no scroll events for this gesture.
        if (this.mNestedScrollController == null) {
            return false;
        }
        NestedScrollCatcher$OverScrollFromCornerDetector horizontalMotionConsumer = this.mNestedScrollController.mHorizontalMotionConsumer;
        NestedScrollCatcher$OverScrollFromCornerDetector verticalMotionConsumer = this.mNestedScrollController.mVerticalMotionConsumer;
        boolean started = true;
        // Consumers hear the start for their axis before acceptance is decided, so a consumer can
        // be told of a start even when false is returned.
        if (verticalMotionConsumer != null && (axes & 2) != 0) {
            verticalMotionConsumer.onStartNestedScroll();
        }
        if (horizontalMotionConsumer != null && (axes & 1) != 0) {
            horizontalMotionConsumer.onStartNestedScroll();
        }
        NestedScrollController nestedScrollController = this.mNestedScrollController;
        Objects.requireNonNull(nestedScrollController);
        // If the horizontal bit (1) is set, acceptance depends only on a horizontal consumer
        // existing; otherwise the vertical bit (2) and a vertical consumer are both needed.
        if ((axes & 1) != 0) {
            started = nestedScrollController.mHorizontalMotionConsumer != null;
        } else if ((axes & 2) == 0 || nestedScrollController.mVerticalMotionConsumer == null) {
            started = false;
        }
        if (started) {
            // Once accepted, the same axes and type are started on this view's own parent so
            // leftover distance can continue upward.
            this.mNestedScrollingChildHelper.startNestedScroll(axes, type);
        }
        return started;
    }

    @Override // androidx.core.view.NestedScrollingParent2
    public final void onStopNestedScroll(@NonNull View target, int type) {
        NestedScrollingParentHelper nestedScrollingParentHelper = this.mNestedScrollingParentHelper;
        // Clears the recorded axes and ends the upward scroll of the same type before the
        // consumers are told.
        nestedScrollingParentHelper.onStopNestedScroll(target, type);
        this.mNestedScrollingChildHelper.stopNestedScroll(type);
        if (this.mNestedScrollController != null) {
            NestedScrollCatcher$OverScrollFromCornerDetector verticalMotionConsumer = this.mNestedScrollController.mVerticalMotionConsumer;
            if (verticalMotionConsumer != null) {
                verticalMotionConsumer.onStopNestedScroll();
            }
            NestedScrollCatcher$OverScrollFromCornerDetector horizontalMotionConsumer = this.mNestedScrollController.mHorizontalMotionConsumer;
            if (horizontalMotionConsumer != null) {
                horizontalMotionConsumer.onStopNestedScroll();
            }
        }
    }

    @Override // android.view.View
    public final boolean onTouchEvent(@NonNull MotionEvent event) {
        if (this.mTouchConsumer != null) {
            // The touch consumer's answer alone decides whether the event is handled;
            // FrameLayout's own handling is skipped.
            return this.mTouchConsumer.consumeTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public void setNestedScrollController(@Nullable NestedScrollController nestedScrollController) {
        this.mNestedScrollController = nestedScrollController;
        // Nested scrolling as a child is switched on even when null is passed, and clearing the
        // controller does not switch it off.
        setNestedScrollingEnabled(true);
    }

    @Override // androidx.core.view.NestedScrollingChild
    public void setNestedScrollingEnabled(boolean enabled) {
        this.mNestedScrollingChildHelper.setNestedScrollingEnabled(enabled);
    }

    public void setTouchConsumer(@Nullable TouchConsumer consumer) {
        this.mTouchConsumer = consumer;
    }

    @Override // androidx.core.view.NestedScrollingChild
    public final boolean startNestedScroll(int axes) {
        // Entry points without a type are treated as touch scrolls (type 0).
        return this.mNestedScrollingChildHelper.startNestedScroll(axes, 0);
    }

    @Override // androidx.core.view.NestedScrollingChild
    public final void stopNestedScroll() {
        this.mNestedScrollingChildHelper.stopNestedScroll(0);
    }
}
