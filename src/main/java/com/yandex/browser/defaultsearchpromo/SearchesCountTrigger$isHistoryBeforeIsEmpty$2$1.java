/*
 * Bridges a history-service callback to a suspended coroutine: when entries arrive, the waiting
 * continuation is resumed with true if no history came back and false otherwise.
 */
package com.yandex.browser.defaultsearchpromo;

import java.util.ArrayList;

import kotlin.coroutines.SafeContinuation;

import ru.yandex.chromium.kit.HistoryService;

public final class SearchesCountTrigger$isHistoryBeforeIsEmpty$2$1 implements HistoryService.HistoryEntriesCallback {
    public final SafeContinuation $continuation;

    public SearchesCountTrigger$isHistoryBeforeIsEmpty$2$1(SafeContinuation safeContinuation) {
        this.$continuation = safeContinuation;
    }

    @Override
    public final void onHistoryReceived(ArrayList arrayList) {
        // Starting at true makes a null list and an empty list both count as empty history; a list
        // of 3 entries yields false.
        boolean z = true;
        if (arrayList != null && !arrayList.isEmpty()) {
            z = false;
        }
        this.$continuation.resumeWith(Boolean.valueOf(z));
    }
}
