/*
 * Item decoration that, on each draw, gives every visible child a RoundOutlineProvider with
 * clipping, rounding only the sides where its view type meets a different, ungrouped type. onDraw
 * walks the children in layout order with a window of previous, current and next types, asks
 * hasCornersWithSibling about each side and maps the two answers to a round mode. Types come from
 * getChildType; grouping comes from ignoreViewTypes, a list of integer lists where -1 in a list
 * groups its types with any other.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.decorations;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewGroupKtApp;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SuggestSdkRoundCornersItemDecoration extends RecyclerView.ItemDecoration {

    public final ArrayList ignoreViewTypes;
    /**
     * Used unchanged as the outline radius of every RoundOutlineProvider created here.
     */
    public final float radius;
    public final boolean isSuggestReverted;

    public SuggestSdkRoundCornersItemDecoration(
            float cornerRadiusDp,
            boolean isSuggestReverted,
            @NonNull ArrayList ignoreViewTypes
    ) {
        this.radius = cornerRadiusDp;
        this.isSuggestReverted = isSuggestReverted;
        this.ignoreViewTypes = ignoreViewTypes;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Integer prevViewType = null;
        Integer viewType = null;
        Integer nextViewType = null;
        if (parent.getAdapter() != null) {

            // Move from top to bottom
            for (int index = 0, childCount = parent.getChildCount(); index < childCount; index++) {
                View child = ViewGroupKtApp.get(parent, index);
                // Only the first child computes its own type; later iterations reuse the previous
                // iteration's next type.
                if (viewType == null) {
                    viewType = getChildType(parent, index);
                }
                nextViewType = getChildType(parent, index + 1);

                // The neighbour type is the first argument, so a null neighbour gives false; the
                // first child, whose previous type is null, never gets top-side rounding from this
                // check.
                boolean hasTopCorner = hasCornersWithSibling(prevViewType, viewType);
                boolean hasBottomCorner = hasCornersWithSibling(nextViewType, viewType);

                int roundMode;
                // Example with no ignore groups: types 3, 5, 5 give the middle child a top corner
                // (3 differs from 5) but no bottom one (5 equals 5), so CORNER_TOP, or
                // CORNER_BOTTOM when reversed.
                if (hasTopCorner && hasBottomCorner) {
                    roundMode = RoundOutlineProvider.CORNER_ALL;
                } else if (hasTopCorner) {
                    roundMode = isSuggestReverted ? RoundOutlineProvider.CORNER_BOTTOM : RoundOutlineProvider.CORNER_TOP;
                } else if (hasBottomCorner) {
                    roundMode = isSuggestReverted ? RoundOutlineProvider.CORNER_TOP : RoundOutlineProvider.CORNER_BOTTOM;
                } else {
                    roundMode = RoundOutlineProvider.CORNER_NONE;
                }

                ViewOutlineProvider prevOutlineProvider = child.getOutlineProvider();
                if (prevOutlineProvider instanceof RoundOutlineProvider) {
                    // Reuse the existing provider: update its mode and invalidate the outline.
                    ((RoundOutlineProvider) prevOutlineProvider).roundMode = roundMode;
                    child.invalidateOutline();
                } else {
                    // A child seen for the first time gets a new provider and clipping; later
                    // draws only update its mode through the branch above.
                    child.setOutlineProvider(new RoundOutlineProvider(roundMode, radius));
                    child.setClipToOutline(true);
                }

                prevViewType = viewType;
                viewType = nextViewType;
            }
        }
    }

    /**
     * False when viewType is null or equals the sibling type; otherwise true unless an ignore
     * group holds both types, or holds -1 and either one.
     */
    public boolean hasCornersWithSibling(@Nullable Integer viewType, @Nullable Integer siblingViewType) {
        boolean result = false;
        if (viewType != null && (siblingViewType == null || viewType.intValue() != siblingViewType.intValue())) {
            Object ignored = null;
            for (Object o : ignoreViewTypes) {
                List it = (List) o;
                boolean containsSibling = CollectionsKt.contains(it, siblingViewType);
                boolean containsViewType = it.contains(viewType);
                if ((containsSibling && containsViewType) ||
                        (it.contains(-1) && (containsViewType || containsSibling))) {
                    ignored = o;
                    break;
                }
            }
            // Rounding applies only when no ignore group matches the pair.
            result = ignored == null;
        }
        return result;
    }

    /**
     * Null when there is no adapter, the child has no adapter position, or the adapter throws
     * IndexOutOfBoundsException.
     */
    public static Integer getChildType(@NonNull RecyclerView parent, int index) {
        Integer viewType = null;
        if (parent.getAdapter() != null) {
            final View child = parent.getChildAt(index);
            final int childPosition = parent.getChildAdapterPosition(child);
            if (childPosition != RecyclerView.NO_POSITION) {
                try {
                    RecyclerView.Adapter adapter = parent.getAdapter();
                    if (adapter != null) {
                        viewType = adapter.getItemViewType(childPosition);
                    }
                } catch (IndexOutOfBoundsException ignored) {
                    // type stays unknown
                }
            }
        }
        return viewType;
    }
}
