/*
 * Show counter that increments the stored clipboard show count on every show of a container
 * holding a suggest that matches SessionStatisticsPredicate(2). Ending a session does nothing.
 */
package com.yandex.suggest.clipboard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.ShowCounterManager;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.helpers.SuggestsContainerHelper;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.statistics.SessionStatisticsPredicate;

public class ClipboardShowCounterManagerEveryShow implements ShowCounterManager {

    @NonNull
    public final ClipboardDataManager mClipboardDataManager;

    public ClipboardShowCounterManagerEveryShow(@NonNull SuggestProviderInternal.Parameters parameters) {
        mClipboardDataManager = parameters.mClipboardDataManager;
    }

    @Override
    public final void startContainerShow(@NonNull SuggestsContainer container) {
        // Every qualifying container show adds one, so showing the same container three times
        // counts three.
        if (SuggestsContainerHelper.hasAnySuggest(container, new SessionStatisticsPredicate(2))) {
            // The increment itself is skipped when the manager's show limit is 0.
            mClipboardDataManager.incrementClipboardShownCount();
        }
    }

    @Override
    public final void sessionFinished(@Nullable BaseSuggest chosenSuggest) {
        // counting is done on every show, nothing to do at session end
    }
}
