/*
 * Listener decorator that passes every callback to the wrapped listener. Subclasses may override
 * the result, error and finish callbacks. The default-suggest and blue-link callbacks are final,
 * so they always pass straight through.
 */
package com.yandex.suggest.composite;

import com.yandex.suggest.model.FullSuggest;
import com.yandex.suggest.model.NavigationSuggest;

public abstract class ProxySuggestsSourceListener implements SuggestsSourceListener {

    public final SuggestsSourceListener mOriginal;

    public ProxySuggestsSourceListener(SuggestsSourceListener original) {
        mOriginal = original;
    }

    @Override
    public void onResultReady(SuggestsSourceResult result) {
        mOriginal.onResultReady(result);
    }

    @Override
    public final void onDefaultSuggestReady(FullSuggest suggest) {
        mOriginal.onDefaultSuggestReady(suggest);
    }

    @Override
    public void onError(SuggestsSourceException e) {
        mOriginal.onError(e);
    }

    @Override
    public final void onBlueLinkSuggestReady(NavigationSuggest suggest) {
        mOriginal.onBlueLinkSuggestReady(suggest);
    }

    @Override
    public void onFinish() {
        mOriginal.onFinish();
    }
}
