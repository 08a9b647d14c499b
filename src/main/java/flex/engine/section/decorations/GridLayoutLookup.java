package flex.engine.section.decorations;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Wraps a layout manager's span data for the spacing decoration; only grid managers have it. */
public final class GridLayoutLookup {
    public static GridSpanLookup wrap(RecyclerView.LayoutManager layoutManager) {
        return layoutManager instanceof GridLayoutManager ? new GridSpanLookup((GridLayoutManager) layoutManager) : null;
    }
}
