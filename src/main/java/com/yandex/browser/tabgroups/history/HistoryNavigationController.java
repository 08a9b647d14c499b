/*
 * Tracks which history screen is active as an int state, either main history (1) or history of
 * search requests (3), and switches to the search screen. openHistoryOfSearches sets the state,
 * resets the data controller's list the first time search mode is turned on, requests recent
 * history for the current query, updates the top toolbar if there is one, and logs an event.
 * Deletion code reads isHistoryOfSearchesOpened to label reports.
 */
package com.yandex.browser.tabgroups.history;

import android.content.res.Resources;

import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.omnibar.bars.tool.TopToolbar;
import com.yandex.browser.report.reporter.HistoryReporter;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

public final class HistoryNavigationController {

    public final Resources resources;
    public final HistoryDataController historyDataController;
    public final HistoryReporter historyReporter;
    public final Optional topToolbar;

    public static final int STATE_MAIN_HISTORY = 1;
    public static final int STATE_HISTORY_OF_SEARCH_REQUESTS = 3;

    /**
     * Starts as main history; openHistoryOfSearches is the only method here that changes it.
     */
    public int state;

    public HistoryNavigationController(Resources resources,
            HistoryDataController historyDataController,
            HistoryReporter historyReporter,
            Optional topToolbar) {
        this.resources = resources;
        this.historyDataController = historyDataController;
        this.historyReporter = historyReporter;
        this.topToolbar = topToolbar;
        state = STATE_MAIN_HISTORY;
    }

    public final boolean isHistoryOfSearchesOpened() {
        int currentState = state;
        return currentState == STATE_HISTORY_OF_SEARCH_REQUESTS;
    }

    public final void openHistoryOfSearches() {
        state = STATE_HISTORY_OF_SEARCH_REQUESTS;

        HistoryDataController dataController = historyDataController;
        // The list is cleared and the bottom-reached flag reset only when search mode was off, so
        // scroll paging starts again for the new data set.
        if (!dataController.mShouldRequestHistoryOfSearches) {
            dataController.mShouldRequestHistoryOfSearches = true;
            dataController.mGroupedHistory.clear();
            dataController.mIsHistoryBottomReached = false;
        }
        String keyword = dataController.mSearchQuery;
        // Recent history is requested on every call, even when search mode was already on.
        dataController.retrieveRecentHistory(keyword);

        Object tb = topToolbar.value;
        // The toolbar is optional; when absent, only the state change, data request and event log
        // happen.
        if (tb != null) {
            TopToolbar toolbar = (TopToolbar) tb;
            toolbar.updateDeleteButtonVisibility();
            toolbar.mSearchInHistoryEnabled = false;
            toolbar.setSearchIconStateForHistory();

            String title = resources.getString(R.string.bro_history_of_searches_tab_title);
            toolbar.setTitle(title);

            // Moves accessibility focus to the toolbar's back button after the title changes.
            AccessibilityUtils.gainAccessibilityFocus(toolbar.getView().mBackButton);
        }
        ReportManager.getReporter("main").logEvent("history of searches opened");
    }
}
