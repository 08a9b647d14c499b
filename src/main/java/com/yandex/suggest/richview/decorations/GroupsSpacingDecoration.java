/*
 * Adds mGroupsSpacing before each item whose view type is INVALID_TYPE and a zero offset to every
 * other item. The gap goes on the top edge, or on the bottom edge when the cached
 * LinearLayoutManager lays out in reverse. In both cases it faces the item with the lower adapter
 * position.
 */
package com.yandex.suggest.richview.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GroupsSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int mGroupsSpacing;

    @Nullable
    public LinearLayoutManager mLinearLayoutManager;

    public GroupsSpacingDecoration(int groupsSpacing) {
        mGroupsSpacing = groupsSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With no adapter or fewer than two items, only the offsets set by super are kept.
        if (adapter == null || adapter.getItemCount() < 2) {
            return;
        }

        int currentPosition = parent.getChildAdapterPosition(view);
        int offset = 0;

        if (currentPosition != RecyclerView.NO_POSITION) {
            int currentType = adapter.getItemViewType(currentPosition);
            // INVALID_TYPE is -1. Views without a position keep an offset of 0.
            if (currentType == RecyclerView.INVALID_TYPE) {
                offset = mGroupsSpacing;
            }
        }

        // Cached on first use and never refreshed.
        if (mLinearLayoutManager == null) {
            mLinearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        }
        if (mLinearLayoutManager.getReverseLayout()) {
            outRect.bottom = offset;
        } else {
            outRect.top = offset;
        }
    }
}
