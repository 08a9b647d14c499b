/*
 * Idle task that makes one more attempt to delete a searched query from history. It captures the
 * delete controller, the query, the result action and the attempt number. When the idle scheduler
 * runs it, it calls the controller again with the attempt number raised by one.
 */
package com.yandex.browser.tabgroups.history;

import com.yandex.browser.base.idlehandler.IdleTask;
import com.yandex.div.DivAction;

public final class SuggestLocalHistoryDeleteControllerImpl$RetryResultListener$onResult$2 extends IdleTask {
    public final DivAction action;
    public final int retryNumber;
    public final String query;
    public final SuggestLocalHistoryDeleteControllerImpl suggestLocalHistoryDeleteController;

    public SuggestLocalHistoryDeleteControllerImpl$RetryResultListener$onResult$2(SuggestLocalHistoryDeleteControllerImpl suggestLocalHistoryDeleteControllerImpl, String query, DivAction divAction, int retryNumber) {
        this.suggestLocalHistoryDeleteController = suggestLocalHistoryDeleteControllerImpl;
        this.query = query;
        this.action = divAction;
        this.retryNumber = retryNumber;
    }

    @Override // com.yandex.browser.base.idlehandler.IdleTask
    public final void run() {
        // The count grows from whatever number the previous attempt carried, so divAction sees how
        // many attempts have been made.
        this.suggestLocalHistoryDeleteController.tryDeleteSearchFromHistoryForDefaultSearchEngine(this.retryNumber + 1, this.action, this.query);
    }
}
