/*
 * Deletes a search query from local browsing history for the default search engine's host and
 * reports the outcome through a DivAction callback together with the caller's retry number. The
 * constructor registers an idle task that holds this controller with the IdleTaskScheduler before
 * any deletion is requested. A deletion first needs native search-engine data and a search URI for
 * the query, and either gap reports false at once. Otherwise the stripped host and query go to the
 * native history service with a callback chain built around divAction.
 */
package com.yandex.browser.tabgroups.history;

import J.N;

import android.net.Uri;

import com.yandex.alicekit.core.views.BaseCardHeightCalculator$$ExternalSyntheticLambda0;
import com.yandex.browser.base.idlehandler.IdleTaskScheduler;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.suggest.SuggestLocalHistoryDeleteController;
import com.yandex.browser.tabs.books.infobar.BookReaderInfobarController$$ExternalSyntheticLambda0;
import com.yandex.div.DivAction;
import com.yandex.pay.preferences.BroPayPreferences;

import ru.yandex.chromium.kit.HistoryService;

public final class SuggestLocalHistoryDeleteControllerImpl implements SuggestLocalHistoryDeleteController {
    public final HistoryDataController historyDataController;
    public final IdleTaskScheduler idleTaskScheduler;
    public final SearchEnginesManagerWrapper searchEnginesManager;
    public final BroPayPreferences suggestStateController;

    public SuggestLocalHistoryDeleteControllerImpl(HistoryDataController historyDataController, SearchEnginesManagerWrapper searchEnginesManagerWrapper, IdleTaskScheduler idleTaskScheduler, BroPayPreferences broPayPreferences) {
        this.historyDataController = historyDataController;
        this.searchEnginesManager = searchEnginesManagerWrapper;
        this.idleTaskScheduler = idleTaskScheduler;
        this.suggestStateController = broPayPreferences;
        // Registered during construction, so the idle task exists as soon as the controller does;
        // the scheduler decides when it runs.
        idleTaskScheduler.addTask(new SuggestLocalHistoryDeleteControllerImpl$DeleteQueriesIdleTask(this));
    }

    /**
     * retryNumber is never changed here; it is only passed back through divAction so the caller
     * can match each result to its attempt.
     */
    public final void tryDeleteSearchFromHistoryForDefaultSearchEngine(int retryNumber, DivAction divAction, String query) {
        SearchEnginesManagerWrapper searchEnginesManagerWrapper = this.searchEnginesManager;
        // Before native initialization no search URI can be built, so failure is reported
        // synchronously with the same retryNumber and query, and history is left alone.
        if (!searchEnginesManagerWrapper.mNativeInitialized) {
            divAction.onResult(retryNumber, query, false);
            return;
        }
        Uri searchUriInternal = searchEnginesManagerWrapper.getSearchUriInternal(query);
        if (searchUriInternal == null) {
            divAction.onResult(retryNumber, query, false);
            return;
        }
        String host = searchUriInternal.getHost();
        // A search URI without a host ends the attempt here, and nothing is reported to divAction
        // on this path.
        if (host == null) {
            return;
        }
        // Native receives this normalised host rather than the raw host of the URI, so the history
        // lookup matches on the stripped form.
        String strippedHost = UrlUtils.removeHttpHttpsWwwTrailingSlash(host);
        // The listener carries divAction and retryNumber, and the native callback below is built
        // around it and the stripped host.
        BaseCardHeightCalculator$$ExternalSyntheticLambda0 resultListener = new BaseCardHeightCalculator$$ExternalSyntheticLambda0(divAction, retryNumber, 8);
        HistoryService historyService = (HistoryService) this.historyDataController.mService.get();
        BookReaderInfobarController$$ExternalSyntheticLambda0 deleteCallback = new BookReaderInfobarController$$ExternalSyntheticLambda0(10, resultListener, strippedHost);
        // Asks the native history service to delete the query searched on this host.
        N.MR3tAwfF(historyService.mNativeAndroidHistoryService, query, strippedHost, deleteCallback);
    }
}
