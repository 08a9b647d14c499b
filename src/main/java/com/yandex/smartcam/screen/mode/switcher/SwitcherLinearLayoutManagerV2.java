/*
 * Keeps a horizontal list's target item centered after a jump. scrollToPosition and
 * scrollToPositionWithOffset record the target. Each completed layout then measures how far that
 * item's center sits from the padded list center and registers a one-shot pre-draw
 * SwitcherCenteringScroll with that offset, until the offset is zero or the attempt cap is passed.
 * smoothScrollToPosition drops any pending target and uses a DefaultSmoothScroller instead.
 */
package com.yandex.smartcam.screen.mode.switcher;

import android.content.Context;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OneShotPreDrawListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import flex.scroll.DefaultSmoothScroller;

public final class SwitcherLinearLayoutManagerV2 extends LinearLayoutManager {
    /**
     * Adapter position still to be centered, or -1 for none; it starts at 0, so until a scroll
     * call sets it, layouts try to center position 0.
     */
    public int pendingScrollPosition;
    /**
     * Centering attempts for the current target, reset whenever a new scroll starts.
     */
    public int preciseScrollsCount;
    public RecyclerView recyclerView;

    public SwitcherLinearLayoutManagerV2(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public final void onAttachedToWindow(RecyclerView view) {
        // Kept so onLayoutCompleted has a view to attach the pre-draw listener to.
        this.recyclerView = view;
    }

    @Override
    public final void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (pendingScrollPosition != -1) {
            // The count grows once per nonzero offset, so six corrections are posted at most, and
            // the target is dropped on the layout after the sixth.
            if (preciseScrollsCount > 5) {
                pendingScrollPosition = -1;
                preciseScrollsCount = 0;
                return;
            }
            View findViewByPosition = findViewByPosition(pendingScrollPosition);
            View view = findViewByPosition;
            // If the item is not laid out yet, the target stays pending for a later layout.
            if (view != null) {
                Rect rect = new Rect();
                // Example: width 1000 with padding 20 on each side gives center 500; an item with
                // left 450 and width 200 gives offset 100 + 450 - 500 = 50, so its center lies
                // right of the list center.
                int center = ((getWidth() - getPaddingLeft()) - getPaddingRight())/2 + getPaddingLeft();
                int left = view.getLeft();
                // Distance between the view's center and the horizontal center of the list
                int offset = view.getWidth()/2 + left - center;
                if (offset == 0) {
                    pendingScrollPosition = -1;
                    preciseScrollsCount = 0;
                    return;
                }
                preciseScrollsCount++;
                RecyclerView recyclerView = this.recyclerView;
                if (recyclerView != null) {
                    OneShotPreDrawListener.add(recyclerView, new SwitcherCenteringScroll(offset, recyclerView));
                }
            }
        }
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        pendingScrollPosition = -1;
        preciseScrollsCount = 0;
        LinearSmoothScroller scroller = new DefaultSmoothScroller(recyclerView.getContext(), 4);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public final void scrollToPosition(int position) {
        preciseScrollsCount = 0;
        pendingScrollPosition = position;
        super.scrollToPosition(position);
    }

    @Override
    public final void scrollToPositionWithOffset(int position, int offset) {
        preciseScrollsCount = 0;
        pendingScrollPosition = position;
        super.scrollToPositionWithOffset(position, offset);
    }
}
