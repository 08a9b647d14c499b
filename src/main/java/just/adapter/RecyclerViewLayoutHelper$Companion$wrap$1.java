/*
 * Adapts a LinearLayoutManager to the RecyclerViewLayoutHelper interface by forwarding each call
 * unchanged to the stored manager. Callers can then query decorations and visible positions, or
 * scroll, without depending on the manager type.
 */
package just.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Wraps a LinearLayoutManager as a RecyclerViewLayoutHelper.
 */
public final class RecyclerViewLayoutHelper$Companion$wrap$1 implements RecyclerViewLayoutHelper {
    /**
     * Every method delegates to this manager; it is set once in the constructor and never
     * replaced.
     */
    public final LinearLayoutManager $layoutManager;

    public RecyclerViewLayoutHelper$Companion$wrap$1(LinearLayoutManager $layoutManager) {
        this.$layoutManager = $layoutManager;
    }

    @Override
    public final void calculateItemDecorationsForChild(@NonNull View child, @NonNull Rect outRect) {
        this.$layoutManager.calculateItemDecorationsForChild(child, outRect);
    }

    @Override
    public final int firstVisibleItemPosition() {
        // Returns whatever the manager reports, including RecyclerView.NO_POSITION (-1) when no
        // item is visible.
        return this.$layoutManager.findFirstVisibleItemPosition();
    }

    @Override
    public final int lastVisibleItemPosition() {
        return this.$layoutManager.findLastVisibleItemPosition();
    }

    @Override
    public final void scrollToPositionWithOffset(int position, int offset) {
        this.$layoutManager.scrollToPositionWithOffset(position, offset);
    }

    @Override
    public final void startSmoothScroll(@NonNull LinearSmoothScroller scroller) {
        this.$layoutManager.startSmoothScroll(scroller);
    }
}
