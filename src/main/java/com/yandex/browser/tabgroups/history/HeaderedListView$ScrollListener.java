/*
 * Loads older history as the list nears its end and keeps the floating date header in step while
 * the user scrolls. onScroll checks whether the last visible row is within mOffsetBottomScroll
 * rows of the end and, if so, asks the fragment's data controller for older entries.
 * onScrollStateChanged stores the scroll state, and onScroll reads it to decide whether the header
 * needs updating.
 */
package com.yandex.browser.tabgroups.history;

import android.widget.AbsListView;


import ru.yandex.chromium.kit.HistoryNode;

public final class HeaderedListView$ScrollListener implements AbsListView.OnScrollListener {

    public final HeaderedListView headeredListView;

    public int mScrollState;

    public HeaderedListView$ScrollListener(HeaderedListView headeredListview) {
        headeredListView = headeredListview;
        mScrollState = 0;
    }

    @Override
    public final void onScroll(AbsListView listview, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Load older history once the end of the list comes into view
        if (visibleItemCount + firstVisibleItem >= totalItemCount - headeredListView.mOffsetBottomScroll) {
            HistoryScrollToBottomListener listener =
                    headeredListView.mScrollToBottomListener;
            if (listener != null) {
                HistoryDataController dataController = ((HistoryFragment) listener.delegate).mDataController;
                // Once the controller marks the bottom as reached, later scrolls stop requesting
                // more.
                if (!dataController.mIsHistoryBottomReached) {
                    HistoryNode oldestNode = dataController.getOldestNode();
                    // -1 is passed as the time bound when there is no oldest node to page from.
                    long oldestTime = oldestNode == null ? -1L : oldestNode.mOldestCollapsed;
                    // The first load asks for 100 entries when nothing is grouped yet; later loads
                    // ask for 20.
                    dataController.retrieveHistoryBefore(dataController.mGroupedHistory.size() == 0 ? 100 : 20, oldestTime);
                }
            }
        }
        // State 0 is AbsListView's idle state, so the floating header is only recomputed during a
        // touch scroll or a fling.
        if (mScrollState == 0) {
            return;
        } else {
            headeredListView.updateFloatingView(firstVisibleItem);
            return;
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView listview, int scrollState) {
        mScrollState = scrollState;
    }
}
