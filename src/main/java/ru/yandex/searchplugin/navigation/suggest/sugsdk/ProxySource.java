/*
 * Async suggest source that forwards only fetching and cancelling to a RequeryOnlineSource.
 * Adding, deleting and unsubscribing have no effect here, so calls meant to change stored suggests
 * do nothing through this source.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import com.yandex.suggest.composite.SuggestsSourceListener;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;
import com.yandex.suggest.composite.async.RequeryOnlineSource;
import com.yandex.suggest.model.IntentSuggest;

public final class ProxySource implements IAsyncSuggestsSource {
    public final RequeryOnlineSource originSuggestsSource;

    public ProxySource(RequeryOnlineSource requeryOnlineSource) {
        this.originSuggestsSource = requeryOnlineSource;
    }

    public final void addSuggest(IntentSuggest intentSuggest) {
    }

    public final void cancelLastGetSuggests() {
        this.originSuggestsSource.cancelLastGetSuggests();
    }

    public final void deleteAllSuggests() {
    }

    public final void deleteSuggest(IntentSuggest intentSuggest) {
    }

    /**
     * Synchronous requests bypass the requery wrapper and go straight to its inner online source.
     */
    public final SuggestsSourceResult getSuggests(int i, String str) {
        return this.originSuggestsSource.onlineSuggestsSource.getSuggests(i, str);
    }

    /**
     * Async requests go through the requery source itself, unlike the synchronous path above.
     */
    public final void getSuggestsAsync(String str, int i, SuggestsSourceListener suggestsSourceListener) {
        this.originSuggestsSource.getSuggestsAsync(str, i, suggestsSourceListener);
    }

    /**
     * Fixed type tag for this source.
     */
    public final String getType() {
        return "ONLINE_PROXY";
    }

    public final void unsubscribe() {
    }
}
