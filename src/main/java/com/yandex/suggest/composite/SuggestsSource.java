/*
 * Contract for a synchronous suggest source: fetch results for a query, add or delete stored
 * suggests, and release work through unsubscribe. The default checkAndDeleteSuggest deletes
 * without any check; AbstractSuggestsSource overrides it with one.
 */
package com.yandex.suggest.composite;

import com.yandex.suggest.model.IntentSuggest;

public interface SuggestsSource {
    void addSuggest(IntentSuggest suggest) throws SuggestsSourceException;

    String getType();

    SuggestsSourceResult getSuggests(int complements, String query)
            throws SuggestsSourceException, InterruptedException;

    void deleteAllSuggests() throws SuggestsSourceException;

    void deleteSuggest(IntentSuggest suggest) throws SuggestsSourceException;

    default void checkAndDeleteSuggest(IntentSuggest suggest) throws SuggestsSourceException {
        deleteSuggest(suggest);
    }

    void unsubscribe();
}
