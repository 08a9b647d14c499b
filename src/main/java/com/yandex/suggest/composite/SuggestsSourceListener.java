/*
 * Callbacks through which a source reports results, default and blue-link suggests, errors and
 * completion; in the implementations here, onFinish follows the outcome callback. The nested empty
 * listener ignores every callback, so it can be used where a listener is required but none is
 * wanted.
 */
package com.yandex.suggest.composite;

import com.yandex.suggest.model.FullSuggest;
import com.yandex.suggest.model.NavigationSuggest;

public interface SuggestsSourceListener {

    void onResultReady(SuggestsSourceResult result);

    void onDefaultSuggestReady(FullSuggest suggest);

    void onBlueLinkSuggestReady(NavigationSuggest suggest);

    void onError(SuggestsSourceException exception);

    /**
     * Notify listener that this source finish work.
     */
    void onFinish();

    class EmptySuggestsSourceListener implements SuggestsSourceListener {
        /**
         * The listener keeps no state, so one shared instance serves every caller.
         */
        public static final EmptySuggestsSourceListener INSTANCE = new EmptySuggestsSourceListener();
        @Override
        public final void onResultReady(SuggestsSourceResult result) {}

        @Override
        public final void onDefaultSuggestReady(FullSuggest suggest) {}

        @Override
        public final void onError(SuggestsSourceException exception) {}

        @Override
        public final void onBlueLinkSuggestReady(NavigationSuggest suggest) {}

        @Override
        public final void onFinish() {}
    }
}
