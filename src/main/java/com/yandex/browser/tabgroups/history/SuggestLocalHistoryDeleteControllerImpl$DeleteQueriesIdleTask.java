package com.yandex.browser.tabgroups.history;

import com.yandex.browser.base.idlehandler.IdleTask;
import com.yandex.div.DivAction;
import com.yandex.pay.preferences.BroPayPreferences;

import java.util.Set;

/**
 * Deletes the queries SuggestLocalHistoryDeleteControllerImpl has pending from the history of the
 * default search engine.
 * Moved out of PassportUidProviderIdleTask (kind 9).
 */
public final class SuggestLocalHistoryDeleteControllerImpl$DeleteQueriesIdleTask extends IdleTask {
    public final SuggestLocalHistoryDeleteControllerImpl target;

    public SuggestLocalHistoryDeleteControllerImpl$DeleteQueriesIdleTask(SuggestLocalHistoryDeleteControllerImpl target) {
        this.target = target;
    }

    @Override
    public final void run() {
        SuggestLocalHistoryDeleteControllerImpl controller = (SuggestLocalHistoryDeleteControllerImpl) this.target;
        BroPayPreferences suggestStateController = controller.suggestStateController;
        for (String query : (Set<String>) suggestStateController.getCurrentQueriesToDelete()) {
            controller.tryDeleteSearchFromHistoryForDefaultSearchEngine(1,
                    new DivAction(controller, 14, suggestStateController, false), query);
        }
        return;
    }
}
