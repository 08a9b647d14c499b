/*
 * Holds the history manager provider, the user identity provider and the local samples storage,
 * assigned once in the constructor to public final fields; the shown code only stores them and
 * does no cleaning itself.
 */
package com.yandex.browser.suggest;

import com.yandex.browser.autocomplete.SsdkHistoryManagerProvider;
import com.yandex.browser.autocomplete.SsdkUserIdentityProvider;
import com.yandex.suggest.localsamples.LocalSamplesStorage;

public final class SearchAppSsdkHistoryDataCleaner {
    public final SsdkHistoryManagerProvider historyManagerProvider;
    public final LocalSamplesStorage samplesStorage;
    public final SsdkUserIdentityProvider userIdentityProvider;

    public SearchAppSsdkHistoryDataCleaner(final SsdkHistoryManagerProvider historyManagerProvider, final SsdkUserIdentityProvider userIdentityProvider, final LocalSamplesStorage samplesStorage) {
        this.historyManagerProvider = historyManagerProvider;
        this.userIdentityProvider = userIdentityProvider;
        this.samplesStorage = samplesStorage;
    }
}
