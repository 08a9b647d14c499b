/*
 * Computes the spacing around each item in a grid RecyclerView whose items carry section layout
 * settings. getItemOffsets reads the item at the child's adapter position and may clamp it to a
 * maximum content width. It then splits horizontal section insets and column spacing across span
 * columns, and sets top and bottom from half the vertical spacing. Items that open a section get
 * the section top inset, and items on the final row get the bottom inset. getIgnoreInsets is
 * checked for the item and for its neighbours above and below, so a full-bleed item zeroes its own
 * outer offsets and the half-gaps of the rows facing it.
 */
package flex.engine.section.decorations;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import flex.engine.section.model.SectionInsets;
import flex.engine.section.model.SectionLayout;
import flex.section.divkit.DivkitItem;
import flex.utils.android.DimensionKt;

import java.util.List;

import just.adapter.impl.JustAdapterWithSyncDiffer;
import just.adapter.item.Item;


/**
 * Sets grid spacing offsets (classId 0); the Object fields are cast to that role's types. The
 * drawing role (classId 1) is cut below.
 */
public final class SectionSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Held as Object and cast in getItemOffsets: layout to the span lookup, adapter to
     * JustAdapterWithSyncDiffer, and the boundaries provider to the type that holds the section
     * snapshot.
     */
    public final Object layout;
    public final Object adapter;
    public final Object sectionBoundariesProvider;
    public final int classId;

    public SectionSpacingItemDecoration(GridSpanLookup layout, JustAdapterWithSyncDiffer adapter, SectionBoundariesProvider sectionBoundariesProvider) {
        // The constructor shown sets classId 0, which getItemOffsets requires; any other value
        // falls back to the superclass offsets.
        this.classId = 0;
        this.layout = layout;
        this.adapter = adapter;
        this.sectionBoundariesProvider = sectionBoundariesProvider;
    }

    // Cut: the drawing role (classId 1), a menu background drawn from a merged browser class
    // that is in no file; no file creates it.

    public boolean getIgnoreInsets(int position) {
        // Stays false for positions outside the adapter list, including RecyclerView.NO_POSITION
        // (-1), and for items that are not DivkitItem, so neighbour checks on such items behave
        // like regular items.
        boolean ignoreInsets = false;
        JustAdapterWithSyncDiffer justAdapter = (JustAdapterWithSyncDiffer) adapter;
        List<?> items = (List<?>) justAdapter.items;

        if (position >= 0 && position < items.size()) {
            Item item = (Item) items.get(position);
            if (item instanceof DivkitItem) {
                DivkitItem divkitItem = (DivkitItem) item;
                ignoreInsets = divkitItem.snippetLayout.ignoreInsets;
            }
        }
        return ignoreInsets;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (classId != 0) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        GridSpanLookup spanLookup = (GridSpanLookup) layout;
        final JustAdapterWithSyncDiffer justAdapter = (JustAdapterWithSyncDiffer) adapter;
        final int childPosition = parent.getChildAdapterPosition(view);
        Item item = null;
        // A child being removed or not yet bound can report -1; item then stays null and this
        // method sets no offsets.
        if (childPosition >= 0 && childPosition < ((List<?>) justAdapter.items).size()) {
            item = (Item) ((List<?>) justAdapter.items).get(childPosition);
        }
        if (item instanceof DivkitItem) {
            SectionLayout sectionLayout = ((DivkitItem) item).sectionLayout;
            Integer maxContentWidth = sectionLayout.maxContentWidth;

            int columnCount = sectionLayout.columnCount;
            float itemSpacing = sectionLayout.itemHorizontalSpacing;
            SectionInsets sectionInsets = sectionLayout.sectionInsets;
            if (maxContentWidth != null) {
                // Max width is in dp and is scaled by density; for example, 300 dp at density 2
                // gives 600 px. If a cell would be wider than that, the view's layout width is
                // clamped to it.
                int screenWidth = (int) (maxContentWidth * view.getContext().getResources().getDisplayMetrics().density);
                int insetLeft = DimensionKt.dpToPx(view, sectionInsets.left);
                int insetRight = DimensionKt.dpToPx(view, sectionInsets.right);
                int spacing = DimensionKt.dpToPx(view, itemSpacing) * (columnCount - 1) + insetLeft + insetRight;
                // This cell estimate subtracts both section insets and all gaps between columns
                // from the parent width.
                int cellSize = (parent.getWidth() - spacing) / columnCount;
                if (cellSize > screenWidth) {
                    final ViewGroup.LayoutParams lp = view.getLayoutParams();
                    // Comparing first avoids calling setLayoutParams, which requests a new layout,
                    // on every offset pass.
                    if (lp != null && lp.width != screenWidth) {
                        lp.width = screenWidth;
                        view.setLayoutParams(lp);
                    }
                }
            }
            GridLayoutManager layoutManager = spanLookup.layoutManager;

            // Get starting coordinates of the item in terms of columns.
            final int spanGroupIndex = spanLookup.getSpanGroupIndex(childPosition);
            final int itemCount = layoutManager.getItemCount();
            final int itemSpanSize = spanLookup.getSpanSize(childPosition);
            final int itemSpanIndex = spanLookup.getSpanIndex(childPosition);

            int insetLeft = DimensionKt.dpToPx(view, sectionInsets.left);
            int insetRight = DimensionKt.dpToPx(view, sectionInsets.right);
            int itemSpacing2 = DimensionKt.dpToPx(view, itemSpacing);
            final int totalSpace = insetLeft + insetRight + itemSpacing2 * (layoutManager.getSpanCount() - 1);
            // totalSpace is spread evenly over the columns, so every cell loses the same width.
            // Example: 2 spans, 16 px insets and 8 px spacing give totalSpace 40. Span 0 gets left
            // 16 and right 4, span 1 gets left 4 and right 16, so each loses 20 and the gap
            // between them is 8.
            final int startCoordinates = insetLeft - (totalSpace * itemSpanIndex) / layoutManager.getSpanCount();
            final int endCoordinates = insetLeft - (totalSpace * (itemSpanIndex + itemSpanSize)) / layoutManager.getSpanCount();
            // Set item offsets according to the inner spacing between columns of the section.

            outRect.left = startCoordinates + itemSpanIndex * (itemSpacing2);
            outRect.right = -endCoordinates - itemSpacing2 * (itemSpanIndex + itemSpanSize - 1);
            boolean ignoreInsets = getIgnoreInsets(childPosition);
            // A full-bleed item drops the section inset only at the grid edge it touches; its
            // inner gaps remain.
            if (ignoreInsets && itemSpanIndex == 0) {
                outRect.left = 0;
            }
            if (ignoreInsets && itemSpanIndex + itemSpanSize == layoutManager.getSpanCount()) {
                outRect.right = 0;
            }
            if (maxContentWidth != null) {
                int screenWidth = (int) (maxContentWidth * view.getContext().getResources().getDisplayMetrics().density);
                // This estimate subtracts only the gaps between columns, not the insets. When the
                // cell exceeds the max width, the surplus is split evenly into both side offsets
                // to centre the clamped view.
                int cellWidth = (parent.getWidth() - itemSpacing2 * (columnCount - 1)) / columnCount;
                if (cellWidth > screenWidth) {
                    final int expectedWidth = (cellWidth - screenWidth) / 2;
                    outRect.left += expectedWidth;
                    outRect.right += expectedWidth;
                }
            }
            if (!ignoreInsets) {
                // Each side of a row gap contributes half of itemVerticalSpacing, so two regular
                // rows end up a full spacing apart.
                int dereviedTopItem = DimensionKt.dpToPx(view, sectionLayout.itemVerticalSpacing / 2);
                final int currentItemRow = spanLookup.getSpanGroupIndex(childPosition);
                final int currentItemStartColumn = spanLookup.getSpanIndex(childPosition);
                final int currentItemWidth = spanLookup.getSpanSize(childPosition);
                Integer upperRowItemIndex = null;
                // Scans backwards, stopping at rows older than the one above. It looks for the
                // item in the row above whose span range covers this item's columns. If that item
                // ignores insets, this side adds no gap either.
                for (int testedItemIndex = childPosition - 1; testedItemIndex >= 0; testedItemIndex--) {
                    final int testedItemRow = spanLookup.getSpanGroupIndex(testedItemIndex);
                    if (testedItemRow < currentItemRow - 1) break;
                    final int testedItemStartIndex = spanLookup.getSpanIndex(testedItemIndex);
                    final int testedItemWidth = spanLookup.getSpanSize(testedItemIndex);
                    if (testedItemRow == currentItemRow - 1
                            && testedItemStartIndex <= currentItemStartColumn
                            && currentItemStartColumn + currentItemWidth <= testedItemStartIndex + testedItemWidth) {
                        upperRowItemIndex = testedItemIndex;
                        break;
                    }
                }
                if (upperRowItemIndex == null || !getIgnoreInsets(upperRowItemIndex)) {
                    outRect.top = dereviedTopItem;
                } else {
                    outRect.top = 0;
                }
                final int currentItemRow2 = spanLookup.getSpanGroupIndex(childPosition);
                final int currentItemStartColumn2 = spanLookup.getSpanIndex(childPosition);
                final int currentItemWidth2 = spanLookup.getSpanSize(childPosition);
                Integer bottomItemIndex = null;
                // Mirrors the upward scan for the row below, bounded by the size of the adapter
                // list.
                for (int testedItemIndex = childPosition + 1; testedItemIndex < ((List<?>) justAdapter.items).size(); testedItemIndex++) {
                    final int testedItemRow = spanLookup.getSpanGroupIndex(testedItemIndex);
                    if (testedItemRow > currentItemRow2 + 1) break;
                    final int testedItemStartIndex = spanLookup.getSpanIndex(testedItemIndex);
                    final int testedItemWidth = spanLookup.getSpanSize(testedItemIndex);
                    if (testedItemRow == currentItemRow2 + 1
                            && testedItemStartIndex <= currentItemStartColumn2
                            && currentItemStartColumn2 + currentItemWidth2 <= testedItemStartIndex + testedItemWidth) {
                        bottomItemIndex = testedItemIndex;
                        break;
                    }
                }
                if (bottomItemIndex == null || !getIgnoreInsets(bottomItemIndex)) {
                    outRect.bottom = dereviedTopItem;
                } else {
                    outRect.bottom = 0;
                }
            } else {
                // Full-bleed items get no vertical gap of their own.
                outRect.top = 0;
                outRect.bottom = 0;
            }

            // Items in the first row or starting a section get the section's top inset.
            boolean firstRow = spanLookup.getSpanGroupIndex(childPosition) == 0;
            SectionBoundariesProvider boundarySnapshotProvider = (SectionBoundariesProvider) sectionBoundariesProvider;
            // The provider's delegate is cast to a snapshot whose firstPositions holds the adapter
            // positions that open a section.
            SectionBoundariesProvider.BoundariesSnapshot snapshot = (SectionBoundariesProvider.BoundariesSnapshot) boundarySnapshotProvider.delegate;
            boolean sectionStart = firstRow || snapshot.firstPositions.contains(childPosition);
            if (!sectionStart) {
                // This is the position minus the span index. With single-span items it is the
                // first position in the row, so every item in a row that opens a section gets the
                // top inset.
                int firstInRowPosition = childPosition - spanLookup.getSpanIndex(childPosition);
                sectionStart = snapshot.firstPositions.contains(firstInRowPosition);
            }

            if (sectionStart) {
                if (!ignoreInsets) {
                    // Replaces the half-spacing top offset set above.
                    outRect.top = DimensionKt.dpToPx(view, sectionInsets.top);
                } else {
                    outRect.top = 0;
                }
            }
            // The item is on the last row of the list, set the bottom margin according to
            // its section's bottom margin.
            if (childPosition < itemCount - layoutManager.getSpanCount()) {
                // Positions before itemCount minus spanCount cannot be on the final row, so the
                // bottom keeps the half-spacing or zero set above.
                return;
            }

            // Calculate the total column span of this item and the items that follow it.
            int spanSizeOfItem1 = 0;
            for (int i1 = childPosition; i1 < itemCount; i1++) {
                spanSizeOfItem1 += spanLookup.getSpanSize(i1);
            }
            // The item is on the last row when it and all following items fit in the columns from
            // its span index to the end. Example: 3 spans and 10 single-span items. Position 9 at
            // span index 0 sums to 1, which is ≤ 3, so it gets the bottom inset. Position 8 at
            // index 2 sums to 2, which is > 1, so it keeps its earlier bottom.
            if (spanSizeOfItem1 <= layoutManager.getSpanCount() - itemSpanIndex) {
                if (!ignoreInsets) {
                    outRect.bottom = DimensionKt.dpToPx(view, sectionInsets.bottom);
                } else {
                    outRect.bottom = 0;
                }
            }
        }
    }
}
