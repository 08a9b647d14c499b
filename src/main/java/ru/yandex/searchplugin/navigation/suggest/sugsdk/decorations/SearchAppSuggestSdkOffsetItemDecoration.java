/*
 * Item decoration for the suggest list that adds a gap where one view type meets another and drops
 * it where an ignore group joins the two types. getItemOffsets reads the item's type and its
 * adapter neighbours' types, sets outRect, and for some types also changes padding and margins on
 * the view itself. shouldIgnoreTypes decides whether two types belong together. isSuggestReverted
 * swaps which side of the rectangle gets the gap.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.decorations;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SearchAppSuggestSdkOffsetItemDecoration extends RecyclerView.ItemDecoration {

    public final int offset;
    /**
     * Each element is read as a List of view types forming one ignore group; -1 in a group pairs
     * its types with any other type.
     */
    public final ArrayList ignoreViewTypes;
    public final boolean isSuggestReverted;
    public final boolean isSuggestsAboveStandaloneWords;

    public SearchAppSuggestSdkOffsetItemDecoration(
            @NonNull ArrayList ignoreViewTypes,
            boolean isSuggestReverted,
            boolean isSuggestsAboveStandaloneWords,
            int offset
    ) {
        this.offset = offset;
        this.isSuggestReverted = isSuggestReverted;
        this.isSuggestsAboveStandaloneWords = isSuggestsAboveStandaloneWords;
        this.ignoreViewTypes = ignoreViewTypes;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call zeroes outRect, so any side not set below gets no offset.
        super.getItemOffsets(outRect, view, parent, state);

        int viewType = parent.getChildViewHolder(view).getItemViewType();
        Integer prevViewType = getPrevViewType(parent, parent.getChildAdapterPosition(view));
        Integer nextViewType = getNextViewType(parent, parent.getChildAdapterPosition(view));

        // Types 3 and 4 get extra vertical padding only when neither neighbour matches under
        // shouldIgnoreTypes; a neighbour of the same type counts as a match, so rows inside a run
        // of one type get no extra padding here.
        if (viewType == 3 || viewType == 4) {
            if (!shouldIgnoreTypes(viewType, nextViewType) && !shouldIgnoreTypes(viewType, prevViewType)) {
                Resources resources = view.getResources();
                int verticalPadding = (int) resources.getDimension(R.dimen.ssdk_singletext_padding_vertical_additional);
                view.setPadding(view.getPaddingLeft(), verticalPadding, view.getPaddingRight(), verticalPadding);
            }
        } else if (viewType == 22 && isSuggestReverted) {
            Resources resources = view.getResources();
            int actionsPaddingTop = (int) resources.getDimension(R.dimen.suggest_richview_actions_padding_bigger);
            int actionsPaddingBottom = (int) resources.getDimension(R.dimen.suggest_richview_actions_padding_smaller);
            view.setPadding(view.getPaddingLeft(), actionsPaddingTop, view.getPaddingRight(), actionsPaddingBottom);
        }

        // At a type boundary the gap goes on the bottom in reversed mode and on the top otherwise;
        // type 15 gets no top gap, and in reversed mode is pulled up by offset plus one.
        if (prevViewType != null && viewType != prevViewType) {
            if (isSuggestReverted) {
                outRect.bottom = offset;
                if (viewType == 15) {
                    outRect.top = -(offset + 1);
                }
            } else if (viewType != 15) {
                outRect.top = offset;
            }
        }

        // A neighbour is ignored only if it is absent or of another type and grouped with this
        // one; an equal neighbour is excluded here although shouldIgnoreTypes would accept it.
        boolean ignoringNextType = (nextViewType == null
                || viewType != nextViewType)
                && shouldIgnoreTypes(viewType, nextViewType);
        boolean ignoringPrevType = (prevViewType == null
                || viewType != prevViewType)
                && shouldIgnoreTypes(viewType, prevViewType);

        // Ignoring clears the gap on the side facing that neighbour: the previous item faces the
        // bottom in reversed mode and the top otherwise.
        if (isSuggestReverted) {
            if (ignoringPrevType) {
                outRect.bottom = 0;
            }
            if (ignoringNextType) {
                outRect.top = 0;
            }
        } else {
            if (ignoringPrevType) {
                outRect.top = 0;
            }
            if (ignoringNextType) {
                outRect.bottom = 0;
            }
        }
        // In normal mode type 15 takes a negative margin of offset on each side facing an ignored
        // neighbour, overlapping it.
        if (viewType == 15) {
            if (ignoringPrevType && !isSuggestReverted) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) lp).topMargin = -offset;
                    view.setLayoutParams(lp);
                }
            }
            if (ignoringNextType && !isSuggestReverted) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) lp).bottomMargin = -offset;
                    view.setLayoutParams(lp);
                }
            }
        }
        // Runs last so it overrides the zeroing above: type 15 at the list end (last in normal
        // mode, position 0 in reversed mode) gets a bottom gap when isSuggestsAboveStandaloneWords
        // is set.
        if (isSuggestsAboveStandaloneWords && viewType == 15 &&
                ((nextViewType == null && !isSuggestReverted) || (prevViewType == null && isSuggestReverted))) {
            outRect.bottom = offset;
        }
    }

    /**
     * True for equal types, or when a group holds both types, or holds -1 and either one. Example:
     * groups [[5, 7], [-1, 9]] accept (5, 7), (5, 9) and (9, null) but reject (5, 8).
     */
    public boolean shouldIgnoreTypes(
            @NonNull Integer viewType,
            @Nullable Integer neighbourType
    ) {
        if (viewType.equals(neighbourType)) {
            return true;
        }
        if (!ignoreViewTypes.isEmpty()) {
            for (Object item : ignoreViewTypes) {
                List types = (List) item;
                boolean ignoringNextType = CollectionsKt.contains(types, viewType)
                        && CollectionsKt.contains(types, neighbourType);
                boolean ignoringAllTypes = types.contains(-1) &&
                        (CollectionsKt.contains(types, viewType) || CollectionsKt.contains(types, neighbourType));
                if (ignoringNextType || ignoringAllTypes) {
                    return true;
                }
            }
        }
        return false;
    }

    @Nullable
    private Integer getNextViewType(@NonNull RecyclerView parent, int pos) {
        Integer nextViewType = null;
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null && pos + 1 < adapter.getItemCount()) {
            nextViewType = adapter.getItemViewType(pos + 1);
        }
        return nextViewType;
    }

    @Nullable
    private Integer getPrevViewType(@NonNull RecyclerView parent, int pos) {
        Integer prevViewType = null;
        RecyclerView.Adapter adapter;
        if (pos > 0 && (adapter = parent.getAdapter()) != null) {
            prevViewType = adapter.getItemViewType(pos - 1);
        }
        return prevViewType;
    }
}
