/*
 * Supplies item spacing for several lists through a single class, with the layout rule chosen by
 * the mode fixed at construction. The two int fields hold whatever each mode needs: offsets from
 * resources or the caller, or the widths last measured for the first and last items.
 * getItemOffsets switches on the mode each time RecyclerView lays out a child. Only the centering
 * mode changes the fields after construction, and it asks for another decoration pass whenever a
 * stored width changes.
 */
package ru.yandex.mt.ui.dict.examples;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OneShotPreDrawListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.yazeka.R;

public final class ExamplesTabItemDecoration
        extends RecyclerView.ItemDecoration {

    // Selects which of the merged decorations this instance acts as
    public final int $r8$classId;

    /**
     * Meaning depends on the mode: between-tab and outer offsets in mode 0; horizontal and
     * vertical offsets in modes 1 and 3 to 5; the first and last item widths in mode 2; vertical
     * and horizontal spacing in the grid mode.
     */
    public int horizontalOffsetBetweenTabs;
    public int horizontalOffsetForFirstAndLastTab;

    public ExamplesTabItemDecoration(int horizontalOffsetBetweenTabs, int horizontalOffsetForFirstAndLastTab, int classId) {
        $r8$classId = classId;
        this.horizontalOffsetBetweenTabs = horizontalOffsetBetweenTabs;
        this.horizontalOffsetForFirstAndLastTab = horizontalOffsetForFirstAndLastTab;
    }

    /**
     * Centering mode, with both stored widths starting at 0. The first layout of an end item with
     * a nonzero width therefore always schedules another pass.
     */
    public ExamplesTabItemDecoration() {
        $r8$classId = 2;
    }

    /**
     * Mode 1 reads the div dimensions, and any other mode reads the examples tab dimensions.
     */
    public ExamplesTabItemDecoration(Resources resources, int classId) {
        $r8$classId = classId;
        switch (classId) {
            case 1:
                horizontalOffsetBetweenTabs = resources.getDimensionPixelSize(R.dimen.div_horizontal_padding);
                horizontalOffsetForFirstAndLastTab = resources.getDimensionPixelSize(R.dimen.div_button_text_vertical_padding);
                return;
            default:
                horizontalOffsetBetweenTabs = resources.getDimensionPixelSize(R.dimen.mt_ui_space_xs2);
                horizontalOffsetForFirstAndLastTab = resources.getDimensionPixelSize(R.dimen.mt_ui_dict_examples_tab_side_padding);
                return;
        }
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        switch ($r8$classId) {
            case 0: {
                // Example with 3 items, a between offset of 4 and an outer offset of 16: item 0
                // gets left 16 and right 4, item 1 gets right 4, and item 2 gets right 16. A child
                // with no adapter position gets no offsets.
                int horizontalOffsetTabsRoundings = this.horizontalOffsetForFirstAndLastTab;

                int childPosition = parent.getChildAdapterPosition(view);
                if (childPosition != RecyclerView.NO_POSITION) {
                    if (childPosition == 0) {
                        outRect.left = horizontalOffsetTabsRoundings;
                    }

                    int totalSpanCount = state.getItemCount();
                    if (childPosition != totalSpanCount - 1) {
                        outRect.right = this.horizontalOffsetBetweenTabs;
                    } else {
                        outRect.right = horizontalOffsetTabsRoundings;
                    }
                }
                return;
            }
            case 1: {
                int horizontalOffset = this.horizontalOffsetBetweenTabs;
                // Only the first item gets a left offset, while every item gets a right offset, so
                // neighbours are one offset apart and the row is padded equally at both ends.
                int left = parent.getLayoutManager().getPosition(view) == 0 ? horizontalOffset : 0;
                int verticalOffset = this.horizontalOffsetForFirstAndLastTab;
                outRect.set(left, verticalOffset, horizontalOffset, verticalOffset);
                return;
            }
            case 2: {
                // Here the fields keep the last measured widths of the first and the last item
                super.getItemOffsets(outRect, view, parent, state);
                int bindingAdapterPosition = parent.getChildViewHolder(view)
                        .getBindingAdapterPosition();
                LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
                // Centering example: with a parent 1080 wide and a first item 200 wide, left = 540
                // - 100 = 440. A last item 300 wide gets right = (1080 - 300) / 2 = 390.
                if (bindingAdapterPosition == 0) {
                    if (view.getWidth() != this.horizontalOffsetBetweenTabs) {
                        // The width can still be stale from an earlier binding. When it differs
                        // from the stored value, the decorations are recomputed just before the
                        // next draw, using the width just stored.
                        OneShotPreDrawListener.add(view, parent::invalidateItemDecorations);
                    }
                    this.horizontalOffsetBetweenTabs = view.getWidth();
                    outRect.left = parent.getWidth() / 2 - view.getWidth() / 2;
                } else if (bindingAdapterPosition == layoutManager.getItemCount() - 1) {
                    if (view.getWidth() != this.horizontalOffsetForFirstAndLastTab) {
                        OneShotPreDrawListener.add(view, parent::invalidateItemDecorations);
                    }
                    this.horizontalOffsetForFirstAndLastTab = view.getWidth();
                    outRect.right = (parent.getWidth() - view.getWidth()) / 2;
                }
                return;
            }
            case 3:
                // Modes 3 to 5 give every item the same offsets: the vertical value at the top and
                // bottom, and the horizontal value at the left and right.
                outRect.bottom = outRect.top = this.horizontalOffsetForFirstAndLastTab;
                outRect.right = outRect.left = this.horizontalOffsetBetweenTabs;
                return;
            case 4:
                outRect.bottom = outRect.top = this.horizontalOffsetForFirstAndLastTab;
                outRect.right = outRect.left = this.horizontalOffsetBetweenTabs;
                return;
            case 5:
                outRect.bottom = outRect.top = this.horizontalOffsetForFirstAndLastTab;
                outRect.right = outRect.left = this.horizontalOffsetBetweenTabs;
                return;
            default: {
                // Grid example with 3 spans and horizontal spacing 12: column 0 gets left 0 and
                // right 8, column 1 gets 4 and 4, and column 2 gets 8 and 0. Each gap between two
                // columns therefore totals 12, and the outer edges get no offset.
                int verticalSpacing = this.horizontalOffsetBetweenTabs;
                int horizontalSpacing = this.horizontalOffsetForFirstAndLastTab;
                super.getItemOffsets(outRect, view, parent, state);
                int childPosition = parent.getChildAdapterPosition(view);
                // Offsets are computed only when the child has a known adapter position and the
                // list has an adapter.
                if (childPosition != RecyclerView.NO_POSITION && parent.getAdapter() != null) {
                    int itemCount = parent.getAdapter().getItemCount();
                    if (parent.getLayoutManager() instanceof GridLayoutManager) {
                        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
                        int column = childPosition % spanCount;
                        outRect.left = column * horizontalSpacing / spanCount;
                        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
                        // With 6 items in 3 spans, positions 0 to 2 get the bottom spacing and the
                        // last row, positions 3 to 5, gets none.
                        if (childPosition < itemCount - spanCount) {
                            outRect.bottom = verticalSpacing;
                        }
                    } else {
                        // Outside a grid, every item except the last gets the vertical spacing
                        // below it.
                        if (childPosition < itemCount - 1) {
                            outRect.bottom = verticalSpacing;
                        }
                        if ((childPosition + 1) % 1 != 0) {
                            outRect.right = horizontalSpacing;
                        }
                    }
                }
                return;
            }
        }
    }
}
