/*
 * Bridges a history-service callback to a suspended coroutine, resuming it with whether the
 * returned entries exceed a search-count threshold. On the way it records the entry count in the
 * shared log info.
 */
package com.yandex.browser.defaultsearchpromo;

import java.util.ArrayList;

import kotlin.coroutines.SafeContinuation;

import ru.yandex.chromium.kit.HistoryService;

public final class SearchesCountTrigger$isHistoryFromTimeHaveCountOfSearches$2$1 implements HistoryService.HistoryEntriesCallback {
    public final DefaultSearchPromoLogInfo $logInfo;
    public final int $countOfSearches;
    public final SafeContinuation $continuation;

    public SearchesCountTrigger$isHistoryFromTimeHaveCountOfSearches$2$1(DefaultSearchPromoLogInfo defaultSearchPromoLogInfo, int i, SafeContinuation safeContinuation) {
        this.$logInfo = defaultSearchPromoLogInfo;
        this.$countOfSearches = i;
        this.$continuation = safeContinuation;
    }

    @Override
    public final void onHistoryReceived(ArrayList arrayList) {
        boolean z;
        // A null list resumes with false and leaves the search count in the log info unchanged.
        if (arrayList == null) {
            z = false;
        } else {
            this.$logInfo.setSearches(Integer.valueOf(arrayList.size()));
            // The comparison is strict: with a threshold of 5, five entries give false and six
            // give true.
            z = arrayList.size() > this.$countOfSearches;
        }
        this.$continuation.resumeWith(Boolean.valueOf(z));
    }
}
