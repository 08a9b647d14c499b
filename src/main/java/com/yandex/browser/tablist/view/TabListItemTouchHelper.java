package com.yandex.browser.tablist.view;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.yandex.browser.tablist.view.common.TabsGestureHandler;

/**
 * The list tab manager's touch helper (the activity component builds it and fills its fields):
 * attach hooks the swipe callback to the recycler view; setGestureEnabled switches swiping.
 */
public final class TabListItemTouchHelper implements TabsItemTouchHelper {
    public TabListRecyclerView recyclerView;
    /** The tabs gesture handler that closes a swiped tab. */
    public TabsGestureHandler gestureHandler;
    public TabListItemTouchHelper$SwipeCallback callback;
    public boolean gestureEnabled;

    @Override
    public void attach() {
        new ItemTouchHelper(callback).attachToRecyclerView(recyclerView);
    }

    @Override
    public void setGestureEnabled(boolean enable) {
        gestureEnabled = enable;
    }
}
