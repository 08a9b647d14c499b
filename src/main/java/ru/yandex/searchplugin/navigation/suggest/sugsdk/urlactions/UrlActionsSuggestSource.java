/*
 * Answers every request at once with one group holding a single URL-actions suggest built from the
 * user input. It keeps no subscriptions, so unsubscribe has nothing to release. The source type
 * and the container name both use the URL_ACTIONS literal.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.urlactions;

import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.composite.AbstractSuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceResult;

public final class UrlActionsSuggestSource extends AbstractSuggestsSource {
    public static final String LOG_SUGGEST_TYPE = "URL_ACTIONS";

    @Override
    public final void unsubscribe() {
    }

    @Override
    public final SuggestsSourceResult getSuggests(int requestId, String userInput) {
        // The request id is not used. Every input, even an empty one, yields exactly one suggest,
        // so filtering is left to the predicate that wraps this source.
        UrlActionsSuggest urlActionsSuggest = new UrlActionsSuggest(userInput);
        SuggestsContainer.Builder builder = new SuggestsContainer.Builder("URL_ACTIONS");
        SuggestsContainer.Group.GroupBuilder groupBuilder = builder.startGroup();
        groupBuilder.addSuggest(urlActionsSuggest);
        SuggestsContainer build = groupBuilder.endGroup().build();
        return new SuggestsSourceResult(build, null);
    }

    @Override
    public final String getType() {
        return "URL_ACTIONS";
    }
}
