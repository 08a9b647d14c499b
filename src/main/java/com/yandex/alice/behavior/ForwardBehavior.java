/*
 * Wraps another CoordinatorLayout.Behavior and passes every callback it overrides, with the same
 * arguments, to mForward, returning the forward's result. Six methods stay overridable, covering
 * dependencies, detach, touch interception and handling, child layout and the start of nested
 * scrolls, so a subclass can put its own logic in front of the forward; all other callbacks are
 * final and go straight through.
 */
package com.yandex.alice.behavior;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

/**
 * Extends the raw Behavior type, so it can wrap a forward of any view type.
 */
public class ForwardBehavior<T extends CoordinatorLayout.Behavior> extends CoordinatorLayout.Behavior {
    /**
     * Shared with subclasses, which call it directly and read its fields; the annotation requires
     * a non-null value.
     */
    @NonNull
    public final T mForward;

    /**
     * The field is final, so the wrapper keeps the same forward for its whole life.
     */
    public ForwardBehavior(@NonNull T forward) {
        mForward = forward;
    }

    /**
     * Overridable: a subclass may answer without consulting the forward, as DetailBehavior does by
     * returning true.
     */
    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return mForward.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public void onDetachedFromLayoutParams() {
        // Overrides that clear their own state should still call super so the forward is detached
        // too.
        mForward.onDetachedFromLayoutParams();
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull MotionEvent ev) {
        return mForward.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull MotionEvent ev) {
        return mForward.onTouchEvent(parent, child, ev);
    }

    /**
     * Scrim, blocking and measuring are final, so a subclass cannot change the forward's answers
     * for them.
     */
    @Override
    public final int getScrimColor(@NonNull CoordinatorLayout parent, @NonNull View child) {
        return mForward.getScrimColor(parent, child);
    }

    @Override
    public final float getScrimOpacity(@NonNull CoordinatorLayout parent, @NonNull View child) {
        return mForward.getScrimOpacity(parent, child);
    }

    @Override
    public final boolean blocksInteractionBelow(@NonNull CoordinatorLayout parent, @NonNull View child) {
        return mForward.blocksInteractionBelow(parent, child);
    }

    @Override
    public final boolean onMeasureChild(@NonNull CoordinatorLayout parent, @NonNull View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        return mForward.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    /**
     * Overridable; an override can adjust the child after the forward has placed it.
     */
    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        return mForward.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return mForward.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    /**
     * Attachment reaches the forward with the wrapper's own layout params.
     */
    @Override
    public final void onAttachedToLayoutParams(@NonNull CoordinatorLayout.LayoutParams params) {
        mForward.onAttachedToLayoutParams(params);
    }

    /**
     * Called by CoordinatorLayout after this behavior accepted in onStartNestedScroll, and
     * forwarded even when a subclass accepted a scroll the forward declined; the same holds for
     * the stop, scroll and fling callbacks below.
     */
    @Override
    public final void onNestedScrollAccepted(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        mForward.onNestedScrollAccepted(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public final void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {
        mForward.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    @Override
    public final void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        mForward.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public final void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        mForward.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }


    @Override
    public final boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY) {
        return mForward.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public final boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        return mForward.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    /**
     * With a subclass whose layoutDependsOn always returns true, this reaches the forward for
     * every sibling change.
     */
    @Override
    public final boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return mForward.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public final void onDependentViewRemoved(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        mForward.onDependentViewRemoved(parent, child, dependency);
    }

    @Override
    public final boolean onRequestChildRectangleOnScreen(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull Rect rectangle, boolean immediate) {
        return mForward.onRequestChildRectangleOnScreen(coordinatorLayout, child, rectangle, immediate);
    }

    @Nullable
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull WindowInsetsCompat insets) {
        return mForward.onApplyWindowInsets(coordinatorLayout, child, insets);
    }

    @Override
    public final boolean getInsetDodgeRect(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull Rect rect) {
        return mForward.getInsetDodgeRect(parent, child, rect);
    }

    /**
     * Saved and restored state is only what the forward produces; fields a subclass keeps, such as
     * an offset, are not written into the parcel.
     */
    @Override
    public final void onRestoreInstanceState(@NonNull CoordinatorLayout parent, @NonNull View child, @Nullable Parcelable state) {
        mForward.onRestoreInstanceState(parent, child, state);
    }

    @Override
    @Nullable
    public final Parcelable onSaveInstanceState(@NonNull CoordinatorLayout parent, @NonNull View child) {
        return mForward.onSaveInstanceState(parent, child);
    }
}
