/*
 * Holds an incognito state helper and an optional preference provider given at construction. It
 * also has mutable slots for the last request ID, the last result and the result listener. No
 * logic runs here.
 */
package com.yandex.browser.lib.contextsearch.suggest;

import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.suggest.composite.SuggestsSourceListener;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.yatagan.Optional;

public final class ContextSearchSuggestionsProviderWrapper {
    public final IncognitoStateHelperImpl incognitoStateHelper;
    public String lastRequestId;
    public SuggestsSourceResult lastResult;
    public final Optional preferenceProvider;
    public SuggestsSourceListener resultCallback;

    public ContextSearchSuggestionsProviderWrapper(IncognitoStateHelperImpl incognitoStateHelper, Optional preferenceProvider) {
        this.incognitoStateHelper = incognitoStateHelper;
        this.preferenceProvider = preferenceProvider;
    }
}
