/*
 * Deletes browsing and search history in response to history-screen actions, and keeps the suggest
 * service's search history and analytics events in step. Whole-history wipes go through a data
 * cleaner or a time range from the epoch to now. Single entries and domain groups are removed by
 * sending a time span and a callback to the native history service held by HistoryDataController.
 * Whether the searches screen or the navigations screen is open, as told by
 * HistoryNavigationController, decides extra cleanup and the screen value logged with each event.
 */
package com.yandex.browser.tabgroups.history;

import J.N;

import com.yandex.browser.autocomplete.SsdkHistoryManagerProvider;
import com.yandex.browser.report.reporter.HistoryReporter;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.tabs.TabLoadHandlerRunnable;
import com.yandex.browser.tabs.books.infobar.BookReaderInfobarController$$ExternalSyntheticLambda0;
import com.yandex.browser.utils.DataCleaner$Factory;
import com.yandex.browser.utils.DataCleaner$Type;
import com.yandex.browser.utils.SystemClock;
import com.yandex.report.ReportManager;
import com.yandex.suggest.UserIdentity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.Set;


import ru.yandex.chromium.kit.HistoryNode;
import ru.yandex.chromium.kit.HistoryService;

public final class HistoryDeleteController {

    public final SystemClock clock;

    /**
     * Source of the native history service handle and owner of the callbacks that run once a
     * native deletion completes.
     */
    public final HistoryDataController historyDataController;

    /**
     * Only queried for whether the searches screen is open, which changes both reporting and
     * search-specific cleanup.
     */
    public final HistoryNavigationController historyNavigationController;

    public final HistoryReporter historyReporter;

    public final SsdkHistoryManagerProvider ssdkHistoryManagerProvider;

    public final SearchEnginesManagerWrapper searchEnginesManager;

    public final DataCleaner$Factory dataCleanerFactory;

    public HistoryDeleteController(SystemClock clock,
            HistoryDataController historyDataController,
            HistoryNavigationController navigationController,
            HistoryReporter historyReporter,
            SsdkHistoryManagerProvider ssdkHistoryManagerProvider,
            SearchEnginesManagerWrapper searchEnginesManager,
            DataCleaner$Factory dataCleanerFactory) {
        this.clock = clock;
        this.historyDataController = historyDataController;
        this.historyNavigationController = navigationController;
        this.historyReporter = historyReporter;
        this.ssdkHistoryManagerProvider = ssdkHistoryManagerProvider;
        this.searchEnginesManager = searchEnginesManager;
        this.dataCleanerFactory = dataCleanerFactory;
    }

    /**
     * Suggest history is added to the cleaner's data types only when the identity flag is set. The
     * report's second argument follows the same flag: 3 with the flag, 2 without, matching
     * deleteAllSearches.
     */
    public final void deleteAllHistory(boolean deleteUBSIdentity) {
        // A LinkedHashSet keeps HISTORY ahead of SUGGEST_HISTORY in iteration order.
        Set dataTypes = new LinkedHashSet();
        dataTypes.add(DataCleaner$Type.HISTORY);
        if (deleteUBSIdentity) {
            dataTypes.add(DataCleaner$Type.SUGGEST_HISTORY);
        }
        dataCleanerFactory.create(new TabLoadHandlerRunnable(this, 4)).clearSelectedData(dataTypes);

        int suggestCount = deleteUBSIdentity ? 3 : 2;
        HistoryReporter.reportDeletePeriod(
                4,
                suggestCount,
                historyNavigationController.isHistoryOfSearchesOpened());
    }

    /**
     * Unlike deleteAllHistory, this path uses the time-range deletion rather than the data
     * cleaner.
     */
    public final void deleteAllSearches(boolean deleteUBSIdentity) {
        Calendar now = getNow();
        // The clone is taken from a second getNow call, so its millisecond value may differ
        // slightly from now. It is overwritten at once, so that difference does not matter.
        Calendar beginningOfTime = (Calendar) getNow().clone();
        // Resetting to 0 makes the range start at the Unix epoch, so deleteHistory receives [0,
        // now].
        beginningOfTime.setTimeInMillis(0);
        // force=true selects the first of the two native calls in deleteHistory.
        deleteHistory(beginningOfTime, now, true);

        if (deleteUBSIdentity) {
            SsdkHistoryManagerProvider ssdkManager = ssdkHistoryManagerProvider;
            // Suggest history is kept per user, so the current identity must be resolved before
            // clearing it.
            UserIdentity currentUserIdentity = ssdkManager.userIdentityProvider.getCurrentUserIdentity();
            ssdkManager.suggestProvider.getHistoryManager(currentUserIdentity).deleteAllHistory();
            HistoryReporter.reportDeletePeriod(5, 3, historyNavigationController.isHistoryOfSearchesOpened());
        } else {
            HistoryReporter.reportDeletePeriod(5, 2, historyNavigationController.isHistoryOfSearchesOpened());
        }
    }

    /**
     * Clears the group's time span in the native store, logs the event, then removes matching
     * suggest history and, on the searches screen, a keyword-specific search record.
     */
    public final void deleteDomainNode(HistoryDataController$GroupedHistoryNode domainNode) {
        ArrayList children = domainNode.mChildren;
        // A group with no children stands for a single record, so that record's own span is
        // removed and the event is logged as a single entry.
        if (children.isEmpty()) {
            HistoryNode record = domainNode.mHistoryRecord;
            HistoryService historyService = (HistoryService) historyDataController.mService.get();
            HistoryDataController$$ExternalSyntheticLambda8 callback = new HistoryDataController$$ExternalSyntheticLambda8(
                    historyDataController, domainNode, 1);
            N.Mea1s78$(historyService.mNativeAndroidHistoryService, record.mOldestCollapsed, record.mCreated, callback);
            ReportManager.getReporter("main").logEvent("history delete single entry", "screen",
                    historyNavigationController.isHistoryOfSearchesOpened() ? "searches" : "navigates");
        } else {
            // Otherwise the span runs from the last child's mOldestCollapsed up to the group
            // record's mCreated. For example, a last child with mOldestCollapsed 1000 and a group
            // created at 5000 gives the range 1000 to 5000.
            long oldestCollapsed = ((HistoryNode) HistoryDataController.getLastItem(children)).mOldestCollapsed;
            long created = domainNode.mHistoryRecord.mCreated;
            HistoryService historyService = (HistoryService) historyDataController.mService.get();
            // The trailing 0 here and 1 above pick which callback variant HistoryDataController
            // runs.
            HistoryDataController$$ExternalSyntheticLambda8 callback = new HistoryDataController$$ExternalSyntheticLambda8(
                    historyDataController, domainNode, 0);
            N.Mea1s78$(historyService.mNativeAndroidHistoryService, oldestCollapsed, created, callback);
            ReportManager.getReporter("main").logEvent("history delete group", "screen",
                    historyNavigationController.isHistoryOfSearchesOpened() ? "searches" : "navigates");
        }

        HistoryNode historyNode = domainNode.mHistoryRecord;
        String keyword = historyNode.mKeyword;
        String normalizedSearchQuery = historyNode.mNormalizedSearchQuery;
        boolean isSearchUrl = historyNode.mIsSearchUrl;
        // Suggest history is cleared only when the record is a search URL and isYandexSearchUrl
        // also accepts its URL. The removal runs asynchronously.
        if (isSearchUrl && searchEnginesManager.isYandexSearchUrl(historyNode.mUrl)) {

            SsdkHistoryManagerProvider provider = ssdkHistoryManagerProvider;
            UserIdentity currentUserIdentity = provider.userIdentityProvider.getCurrentUserIdentity();
            provider.suggestProvider.getHistoryManager(currentUserIdentity).deleteHistoryAsync(normalizedSearchQuery);
        }

        boolean isSearchHistoryOpened = historyNavigationController.isHistoryOfSearchesOpened();
        // Short-circuiting means mSearchQuery and keyword are dereferenced only when the searches
        // screen is open and the record is a search URL.
        boolean shouldDelete = isSearchHistoryOpened
                && isSearchUrl
                && historyNode.mSearchQuery.length() > 0
                && keyword.length() > 0;
        if (shouldDelete) {
            HistoryDataController dataController = historyDataController;
            HistoryService historyService = (HistoryService) dataController.mService.get();
            BookReaderInfobarController$$ExternalSyntheticLambda0 callback = new BookReaderInfobarController$$ExternalSyntheticLambda0(10, null, keyword);
            N.MR3tAwfF(historyService.mNativeAndroidHistoryService, normalizedSearchQuery, keyword, callback);
        }
    }

    /**
     * Builds a Calendar in the default time zone and locale, set from System.currentTimeMillis.
     */
    public final Calendar getNow() {
        Calendar calendar = Calendar.getInstance();
        long mClock = System.currentTimeMillis();
        calendar.setTimeInMillis(mClock);
        return calendar;
    }

    /**
     * Both dates are reduced to epoch milliseconds. The force flag only chooses which of the two
     * native calls gets the range and the shared callback.
     */
    public final void deleteHistory(Calendar timeFrom,
            Calendar timeTo,
            boolean force) {
        long timeFromMillis = timeFrom.getTimeInMillis();
        long timeToMillis = timeTo.getTimeInMillis();
        HistoryDataController dataController = historyDataController;
        HistoryDataController$HistoryCallback callback = new HistoryDataController$HistoryCallback(dataController, 3);
        if (force) {
            N.MlLOs47d(((HistoryService) dataController.mService.get()).mNativeAndroidHistoryService,
                    timeFromMillis, timeToMillis, callback);
        } else {
            N.Mea1s78$(((HistoryService) dataController.mService.get()).mNativeAndroidHistoryService,
                    timeFromMillis, timeToMillis, callback);
        }
    }

    /**
     * Removes one child record by its own span [mOldestCollapsed, mCreated]. The callback receives
     * the parent, URL and end date, so HistoryDataController can update the group afterwards.
     */
    public final void deleteNodeInsideGroup(HistoryDataController$GroupedHistoryNode parent,
            HistoryNode nodeToDelete) {
        HistoryDataController dataController = historyDataController;

        String url = nodeToDelete.mUrl.toString();
        long beginDate = nodeToDelete.mOldestCollapsed;
        long endDate = nodeToDelete.mCreated;
        HistoryService historyService = (HistoryService) dataController.mService.get();
        HistoryDataController$$ExternalSyntheticLambda9 callback = new HistoryDataController$$ExternalSyntheticLambda9(
                dataController, parent, url, endDate);
        N.Mea1s78$(historyService.mNativeAndroidHistoryService, beginDate, endDate, callback);

        boolean inSearchHistory = historyNavigationController.isHistoryOfSearchesOpened();
        ReportManager.getReporter("main")
                .logEvent("history delete single entry", "screen", inSearchHistory ? "searches" : "navigates");

        // mChildren is read right after the native call is issued. Suggest cleanup happens only if
        // the parent already has no children at that moment, and the node is a search URL that
        // isYandexSearchUrl accepts.
        boolean empty = parent.mChildren.isEmpty();
        if (empty && nodeToDelete.mIsSearchUrl) {

            SearchEnginesManagerWrapper searchManager = searchEnginesManager;
            if (searchManager.isYandexSearchUrl(nodeToDelete.mUrl)) {

                SsdkHistoryManagerProvider ssdkProvider = ssdkHistoryManagerProvider;
                UserIdentity currentUserIdentity = ssdkProvider.userIdentityProvider.getCurrentUserIdentity();
                String query = nodeToDelete.mNormalizedSearchQuery;
                ssdkProvider.suggestProvider.getHistoryManager(currentUserIdentity).deleteHistoryAsync(query);
            }
        }
    }
}
