/*
 * A RecyclerView for the tab list that can leave one adapter position unclipped while clipping
 * every other child to its own bounds. It hit-tests children by their translated positions in
 * drawing order, defers accessibility subtree notifications to a posted task, and reports its own
 * visibility changes to an optional callback. Fixed size is set on construction, and item
 * animations are dropped when animations are globally disabled.
 */
package com.yandex.browser.tablist.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.base.GlobalEnvironment;
import com.yandex.browser.base.utils.Callback;

public class TabListRecyclerView extends RecyclerView {

    /**
     * Adapter layout position that is drawn without clipping. Any negative value, including the
     * default -1, turns the clipping logic off so every child draws normally.
     */
    public int noClipPosition = -1;
    public Callback.WithOneArg mVisibilityChangeCallback;

    public TabListRecyclerView(Context context) {
        this(context, null);
    }

    public TabListRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabListRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHasFixedSize(true);
        // The global animation flag is read only once, at construction.
        if (!GlobalEnvironment.sIsAnimationsEnabled) {
            setItemAnimator(null);
        }
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (noClipPosition < 0) {
            // ничего не влияет на отрисовку
            return super.drawChild(canvas, child, drawingTime);
        }

        // Maps the drawn view to its item view in order to get the adapter layout position.
        View childView = findContainingItemView(child);
        ViewHolder childHolder = childView == null ? null : getChildViewHolder(childView);
        int position = childHolder.getLayoutPosition();

        if (position == noClipPosition) {
            // эта вкладка не клипуется
            return super.drawChild(canvas, child, drawingTime);
        }

        // Other children are clipped to this view's bounds, so a child translated partly outside
        // is cut at the edge, while the noClipPosition child may draw past it. The save and
        // restore keep the clip from affecting the next child.
        int count = canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(count);
        return more;
    }

    @Override
    public final View findChildViewUnder(float x, float y) {
        final int childCount = getChildCount();
        // Scans from the topmost drawn child downward using drawing order, so overlapping children
        // resolve to the one on top. Bounds include translation with inclusive edges, so a child
        // shifted by 50 px is hit where it is drawn.
        for (int i = childCount - 1; i >= 0; i--) {
            final View child = getChildAt(getChildDrawingOrder(childCount, i));
            final float translationX = child.getTranslationX();
            final float translationY = child.getTranslationY();
            if (x >= child.getLeft() + translationX &&
                    x <= child.getRight() + translationX &&
                    y >= child.getTop() + translationY &&
                    y <= child.getBottom() + translationY) {
                return child;
            }
        }
        return null;
    }

    public static void notifySubtreeAccessibilityStateChangedImpl(TabListRecyclerView view, View parent,
            View child, int changeType) {
        // Lets the posted task reach the RecyclerView super implementation, which the override
        // below otherwise replaces.
        view.superNotifySubtreeAccessibilityStateChanged(parent, child, changeType);
    }

    // The accessibility notification is deferred to a posted task.
    @Override
    public final void notifySubtreeAccessibilityStateChanged(
            View parent, View child, int changeType) {
        post(new TabListRecyclerView$1(this, parent, child, changeType, 0));
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Item decorations are invalidated only when the bounds changed, and before the children
        // are laid out.
        if (changed) {
            invalidateItemDecorations();
        }
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        // Only this view's own visibility changes reach the callback; calls caused by an
        // ancestor's visibility change are ignored.
        if (changedView == this && mVisibilityChangeCallback != null) {
            mVisibilityChangeCallback.run(visibility);
        }
    }

    public void setVisibilityChangeCallback(Callback.WithOneArg callback) {
        mVisibilityChangeCallback = callback;
    }

    private void superNotifySubtreeAccessibilityStateChanged(View parent, View child, int changeType) {
        super.notifySubtreeAccessibilityStateChanged(parent, child, changeType);
    }
}
