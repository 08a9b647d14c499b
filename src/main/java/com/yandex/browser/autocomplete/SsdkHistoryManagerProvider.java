/*
 * Bundles a user identity provider and a suggest provider into one holder whose references are set
 * once and never reassigned.
 */
package com.yandex.browser.autocomplete;

import com.yandex.suggest.SuggestProvider;

public final class SsdkHistoryManagerProvider {
    public final SuggestProvider suggestProvider;
    public final SsdkUserIdentityProvider userIdentityProvider;

    public SsdkHistoryManagerProvider(SsdkUserIdentityProvider userIdentityProvider, SuggestProvider suggestProvider) {
        this.userIdentityProvider = userIdentityProvider;
        this.suggestProvider = suggestProvider;
    }
}
