/*
 * Gives each grid item a top offset of the vertical spacing, adds the top padding to items whose
 * shifted position is below spanCount, and adds the bottom padding to items in the last full row.
 * Positions are shifted back by the leftover count of an incomplete row, so those leftovers come
 * before the first full row. Items of a view type in skipViewTypes, and position 0 when
 * skipFirstPosition is set, get no offsets.
 */
package com.yandex.omnibarmenu;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;

public final class MenuSpacingDecorator extends RecyclerView.ItemDecoration {
    /**
     * Column count; it must not be zero, since every offset step divides by it.
     */
    public final int spanCount;
    public final int verticalSpacing;
    public final int topPadding;
    public final int bottomPadding;
    public final LinkedHashSet skipViewTypes;
    public boolean skipFirstPosition;

    public MenuSpacingDecorator(int spanCount, int verticalSpacing, int topPadding, int bottomPadding) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.skipViewTypes = new LinkedHashSet();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Integer typeId;
        int itemCount;
        int fullRowItemCount;
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // Views without an adapter position get no offsets.
        if (childAdapterPosition == -1) {
            return;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            typeId = Integer.valueOf(adapter.getItemViewType(childAdapterPosition));
        } else {
            typeId = null;
        }
        if (CollectionsKt.contains(this.skipViewTypes, typeId) || 
                (this.skipFirstPosition && childAdapterPosition == 0)) {
            return;
        }
        RecyclerView.Adapter itemsAdapter = parent.getAdapter();
        if (itemsAdapter != null) {
            itemCount = itemsAdapter.getItemCount();
        } else {
            itemCount = 0;
        }
        // Positions are shifted so that an incomplete row is treated as the first one.
        int remainingElements = itemCount % this.spanCount;
        fullRowItemCount = itemCount - remainingElements;
        int remainingPosition = childAdapterPosition - remainingElements;
        int column = remainingPosition % this.spanCount;
        // Shifted position where the last full row starts. Example with 10 items and 4 columns:
        // the remainder is 2 and the full count is 8, so 8 - (7 % 4 + 1) = 4. Positions 0-5 shift
        // to -2..3 and get the top padding, while positions 6-9 shift to 4..7 and get the bottom
        // padding.
        int paddingBottom = fullRowItemCount - ((fullRowItemCount - 1) % this.spanCount + 1);
        if (column == 0) {
            outRect.left = 0;
            outRect.right = 0;
        } else if (column == this.spanCount - 1) {
            outRect.left = 0;
            outRect.right = 0;
        } else {
            outRect.left = 0;
            outRect.right = 0;
        }
        if (remainingPosition < this.spanCount) {
            outRect.top = this.verticalSpacing + this.topPadding;
        } else {
            outRect.top = this.verticalSpacing;
        }
        if (remainingPosition >= paddingBottom) {
            outRect.bottom = this.bottomPadding;
        }
    }
}
