/*
 * Snaps a RecyclerView to single items and keeps a scroll listener, a selected position and a
 * callback for changes of that position.
 */
package ru.yandex.mt.ui.utils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollSnapHelper extends LinearSnapHelper {

    public final ScrollSnapHelper$ScrollListener scrollListener = new ScrollSnapHelper$ScrollListener(this);

    /**
     * -1 means no position has been selected yet.
     */
    public int currentSelectedPosition = -1;

    public Function1<Integer, Unit> onSelectedItemPositionChangedListener;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        if (recyclerView != null) {
            // Removing the listener before adding it means attaching the same RecyclerView again
            // never registers the listener twice.
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

}
