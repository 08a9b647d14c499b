package flex.engine.section.decorations;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Reads span data through the grid manager's own span size lookup and current span count, so each
 * call reflects whatever lookup and count the manager holds at that moment.
 */
public final class GridSpanLookup {

    public GridSpanLookup(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public final GridLayoutManager layoutManager;

    /**
     * Returns index of span of specified item.
     *
     * @param itemPosition Item position.
     * @return Index of span.
     */
    public final int getSpanIndex(int itemPosition) {
        return layoutManager.getSpanSizeLookup().getSpanIndex(itemPosition, layoutManager.getSpanCount());
    }

    /**
     * Returns size of span of specified item.
     *
     * @param itemPosition Item position.
     * @return Size of span.
     */
    public final int getSpanSize(int itemPosition) {
        return layoutManager.getSpanSizeLookup().getSpanSize(itemPosition);
    }

    /**
     * Returns the span group (row) index of specified item.
     *
     * @param itemPosition Item position.
     * @return Group index.
     */
    public final int getSpanGroupIndex(int itemPosition) {
        return layoutManager.getSpanSizeLookup().getSpanGroupIndex(itemPosition, layoutManager.getSpanCount());
    }
}
