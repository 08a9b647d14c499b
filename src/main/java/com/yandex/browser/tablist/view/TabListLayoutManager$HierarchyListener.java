package com.yandex.browser.tablist.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.chatlist.UtilsKt;

import core.flex.ui.OrientationAwareRecyclerView;

import java.util.ArrayList;

import just.adapter.sticky.StickyViewController;
import just.adapter.sticky.StickyViewUpdater;

import kotlin.jvm.functions.Function1;

//! Child attach listener: classId 0 tracks drawing order for TabListLayoutManager,
//! classId 1 hides views that are shown as sticky.
public final class TabListLayoutManager$HierarchyListener
        implements RecyclerView.OnChildAttachStateChangeListener
{
    public final int classId;
    public final Object target;


    /**
     * Drawing-order variant; target is the layout manager.
     */
    public TabListLayoutManager$HierarchyListener(
            TabListLayoutManager anonymousParam)
    {
        classId = 0;
        target = anonymousParam;
    }

    public TabListLayoutManager$HierarchyListener(StickyViewController anonymousParam, OrientationAwareRecyclerView target) {
        classId = 1;
        this.target = anonymousParam;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        switch (classId) {

        case 1:
            // The view is hidden (GONE) when any updater marks its position as sticky and that
            // updater currently shows a sticky view (position not -1).
            // The attached child's parent is the list it belongs to.
            int adapterPosition = ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
            ArrayList stickyViewUpdaters = ((StickyViewController) target).stickyViewUpdaters;
            int count = stickyViewUpdaters.size();
            for (int j = 0; j < count; j++) {
                StickyViewUpdater stickyViewUpdater = (StickyViewUpdater) stickyViewUpdaters.get(j);
                if (((Boolean) ((Function1) stickyViewUpdater.stickyItemLookup.lookup).invoke(adapterPosition)).booleanValue() &&
                        stickyViewUpdater.stickyViewPosition != -1) {
                    view.setVisibility(8);
                }
            }
            return;

        default:
            TabListLayoutManager manager = (TabListLayoutManager) target;
            // Keeps views sorted by descending adapter position, with views that have no position
            // first. For example, [5, 3, 1] plus 4 gives [5, 4, 3, 1]. A view with an equal
            // position goes after the existing ones, and one smaller than all goes last.
            ArrayList viewsInDrawingOrder = manager.mViewsInDrawingOrder;
            UtilsKt.assertNotNull(manager.mRecyclerView, "mRecyclerView is not initialized");
            int childAdapterPosition = manager.mRecyclerView.getChildAdapterPosition(view);
            // Views without an adapter position go first; others go before the first view with a smaller position
            int insertPosition = 0;
            if (childAdapterPosition >= 0) {
                int size = viewsInDrawingOrder.size();
                insertPosition = size;
                for (int i = 0; i < size; i++) {
                    View view2 = (View) viewsInDrawingOrder.get(i);
                    int adapterPosition2 = manager.mRecyclerView.getChildAdapterPosition(view2);
                    // Entries without an adapter position are skipped when comparing.
                    if (adapterPosition2 >= 0 && childAdapterPosition > adapterPosition2) {
                        insertPosition = i;
                        break;
                    }
                }
            }
            viewsInDrawingOrder.add(insertPosition, view);
            // Any change to the list invalidates the cached drawing-order indices.
            manager.mDrawingOrderIndices = null;
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        switch (classId) {
        case 1:
            // Always restores VISIBLE, so a view hidden as sticky does not stay GONE after being
            // detached.
            view.setVisibility(0);
            return;
        default:
            TabListLayoutManager manager = (TabListLayoutManager) target;
            // Removing a view not in the list leaves the list unchanged.
            manager.mViewsInDrawingOrder.remove(view);
            manager.mDrawingOrderIndices = null;
        }
    }

}
