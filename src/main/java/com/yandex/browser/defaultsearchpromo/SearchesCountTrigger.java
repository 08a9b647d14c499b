/*
 * Holds the history service, coroutine dispatchers and time source that the promo's search-count
 * checks rely on, all fixed at construction.
 */
package com.yandex.browser.defaultsearchpromo;

import com.yandex.browser.base.utils.SystemTimeProvider;
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl;
import com.yandex.browser.kotlin.CoroutineDispatchers;

import ru.yandex.chromium.kit.HistoryService;

public final class SearchesCountTrigger {
    public final HistoryService historyService;
    public final CoroutineDispatchers coroutineDispatchers;
    public final SystemTimeProvider systemTimeProvider;

    public SearchesCountTrigger(HistoryService historyService, ApplicationCoroutineDispatchersImpl applicationCoroutineDispatchersImpl, SystemTimeProvider systemTimeProvider) {
        this.historyService = historyService;
        // The concrete dispatcher implementation is stored under the CoroutineDispatchers
        // interface type, so only that interface's members are reachable through the field.
        this.coroutineDispatchers = applicationCoroutineDispatchersImpl;
        this.systemTimeProvider = systemTimeProvider;
    }
}
