/*
 * Builds local-samples suggest sources: an empty source in incognito tabs and a LocalSamplesSource
 * over the inherited storage otherwise.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.composite.SuggestsSource;
import com.yandex.suggest.composite.empty.EmptySuggestsSource;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.localsamples.LocalSamplesSource;
import com.yandex.suggest.localsamples.LocalSamplesSourceBuilder;
import com.yandex.suggest.localsamples.LocalSamplesStorage;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

public final class LocalSamplesSourceWithIncognitoBuilder extends LocalSamplesSourceBuilder {
    public final TabProfile tabProfile;

    public LocalSamplesSourceWithIncognitoBuilder(LocalSamplesStorage localSamplesStorage, TabProfile tabProfile) {
        super(localSamplesStorage);
        this.tabProfile = tabProfile;
    }

    public final SuggestsSource create(SuggestProvider suggestProvider, String str, SuggestState suggestState, RequestStatManager requestStatManager, FuturesManager futuresManager) {
        // The tab profile is queried on each create call, not at construction; the provider,
        // query, state and managers passed in do not affect the result.
        if (this.tabProfile.isIncognito()) {
            return new EmptySuggestsSource();
        }
        return new LocalSamplesSource(this.mLocalSamplesStorage);
    }
}
