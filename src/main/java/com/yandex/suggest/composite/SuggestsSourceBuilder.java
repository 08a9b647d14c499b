/*
 * Contract for creating a SuggestsSource for one session from the provider, session id, shared
 * suggest state, stat manager and futures manager.
 */
package com.yandex.suggest.composite;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

public interface SuggestsSourceBuilder {
    SuggestsSource create(SuggestProvider provider, String sessionId, SuggestState suggestState,
                          RequestStatManager requestStatManager, FuturesManager futuresManager);
}
