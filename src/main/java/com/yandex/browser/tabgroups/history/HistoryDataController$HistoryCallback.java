/*
 * Receives native history results and deletion notices for HistoryDataController and rebuilds its
 * grouped list. Kind 1 handles entries newer than the top of the list: it groups them into a fresh
 * list, merges them with the old first group when the dates match, reattaches the rest of the old
 * list and clears mIsUpdating. Any other kind, such as the 2 that checkHistoryWiped uses, clears
 * the list only when the service returns nothing. A deletion notice clears the list and reloads it
 * with the current query.
 */
package com.yandex.browser.tabgroups.history;

import com.yandex.browser.utils.UiThreadMutableList;

import java.util.ArrayList;

import ru.yandex.chromium.kit.HistoryNode;
import ru.yandex.chromium.kit.HistoryService;

public final class HistoryDataController$HistoryCallback implements HistoryService.HistoryEntriesCallback, HistoryService.HistoryDeleteEntriesCallback {
    public final int kind;
    public final HistoryDataController controller;

    public HistoryDataController$HistoryCallback(final HistoryDataController controller, final int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onHistoryEntriesDeleted() {
        final HistoryDataController controller = this.controller;
        controller.mGroupedHistory.clear();
        controller.mIsHistoryBottomReached = false;
        controller.retrieveRecentHistory(controller.mSearchQuery);
    }

    @Override
    public void onHistoryReceived(final ArrayList list) {
        switch (kind) {
            case 1: {
                final int n;
                // A null list counts as zero entries.
                if (list != null) {
                    n = list.size();
                }
                else {
                    n = 0;
                }
                final HistoryDataController controller = this.controller;
                if (n > 0) {
                    if (list != null && !list.isEmpty()) {
                        final UiThreadMutableList mGroupedHistory = controller.mGroupedHistory;
                        // The old list is set aside, and groupHistory writes into this empty
                        // replacement, so getOldestNode returns null there and the first new entry
                        // opens a new day row.
                        controller.mGroupedHistory = new UiThreadMutableList(list.size() + mGroupedHistory.size());
                        final boolean historyOfSearchesNodeShown = HistoryDataController.isHistoryOfSearchesNodeShown(mGroupedHistory);
                        // Newer entries of the same day are merged into the first group of the current list.
                        boolean equal;
                        if (!mGroupedHistory.isEmpty()) {
                            // Index 0 is the first day row and index 1 its first group; both shift
                            // by one when the history-of-searches row sits at the front.
                            HistoryDataController$GroupedHistoryNode historyDataController$GroupedHistoryNode = (HistoryDataController$GroupedHistoryNode)mGroupedHistory.get(0);
                            HistoryDataController$GroupedHistoryNode historyDataController$GroupedHistoryNode2 = (HistoryDataController$GroupedHistoryNode)mGroupedHistory.get(1);
                            if (historyOfSearchesNodeShown) {
                                historyDataController$GroupedHistoryNode = historyDataController$GroupedHistoryNode2;
                                historyDataController$GroupedHistoryNode2 = (HistoryDataController$GroupedHistoryNode)mGroupedHistory.get(2);
                            }
                            if (!historyDataController$GroupedHistoryNode2.isUrlType()) {
                                historyDataController$GroupedHistoryNode2.isSearchLink();
                            }
                            if (historyDataController$GroupedHistoryNode2.isUrlType()) {
                                equal = HistoryDataController.haveSameDate(historyDataController$GroupedHistoryNode.mHistoryRecord, (HistoryNode)list.get(list.size() - 1));
                                if (equal) {
                                    // Setting mBoundaryGroup lets flushAccumulator refill this
                                    // existing group instead of creating a second row for the same
                                    // site and day; a group without children contributes its own
                                    // record instead.
                                    controller.mBoundaryGroup = historyDataController$GroupedHistoryNode2;
                                    final ArrayList mChildren = historyDataController$GroupedHistoryNode2.mChildren;
                                    if (!mChildren.isEmpty()) {
                                        list.addAll(mChildren);
                                    }
                                    else {
                                        list.add(historyDataController$GroupedHistoryNode2.mHistoryRecord);
                                    }
                                }
                            }
                            else {
                                equal = false;
                            }
                        }
                        else {
                            equal = false;
                        }
                        controller.groupHistory(list);
                        // Cleared right after grouping, so later flushes never reuse a stale
                        // group.
                        controller.mBoundaryGroup = null;
                        if (historyOfSearchesNodeShown) {
                            // Re-inserted at index 0 because the fresh list was built without it.
                            controller.showHistoryOfSearchesNode();
                        }
                        final UiThreadMutableList mGroupedHistory2 = controller.mGroupedHistory;
                        final int offset = historyOfSearchesNodeShown ? 1 : 0;
                        // Example: with the old list [searches, day, group, A, B] and a same-day
                        // merge, offset is 1 and copying starts at index 3 with A, which skips the
                        // old day row and the rebuilt group; without a merge, copying starts at
                        // index 1 and keeps the old day row.
                        if (equal) {
                            mGroupedHistory2.addAll(mGroupedHistory.subList(offset + 2, mGroupedHistory.size()));
                        }
                        else {
                            mGroupedHistory2.addAll(mGroupedHistory.subList(offset, mGroupedHistory.size()));
                        }
                    }
                    controller.notifyListeners();
                }
                else {
                    // No new entries came back, so check whether history still holds anything at
                    // all.
                    controller.checkHistoryWiped();
                }
                // Cleared on every kind-1 path so that retrieveHistory can send the next request.
                controller.mIsUpdating = false;
                return;
            }
            default: {
                int size;
                if (list != null) {
                    size = list.size();
                }
                else {
                    size = 0;
                }
                final HistoryDataController controller = this.controller;
                // An empty or null result drops every row and resets the bottom-reached flag.
                if (size == 0) {
                    controller.mGroupedHistory.clear();
                    controller.mIsHistoryBottomReached = false;
                }
                controller.notifyListeners();
                return;
            }
        }
    }
}
