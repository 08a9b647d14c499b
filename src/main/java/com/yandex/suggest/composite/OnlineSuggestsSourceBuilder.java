/*
 * Builds an OnlineSuggestsSource. It sets the session id on the shared SuggestState when none is
 * set, creates the remote API from the provider's parameters and the factory's maximum request
 * length, and runs the source on the shared cached thread pool. The five-argument create required
 * by the builder interface ignores the futures manager and calls the four-argument one.
 */
package com.yandex.suggest.composite;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.SuggestProviderInternal;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;
import com.yandex.suggest.composite.async.IAsyncSuggestsSourceBuilder;
import com.yandex.suggest.composite.online.SsdkOnlineRemoteApi;
import com.yandex.suggest.composite.online.SsdkOnlineRemoteApiFactory;
import com.yandex.suggest.helpers.ExecutorProvider;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

import java.util.concurrent.ExecutorService;

public class OnlineSuggestsSourceBuilder implements IAsyncSuggestsSourceBuilder {
    /**
     * Created with 1500; create reads only its getMaxRequestLength value. The field is public and
     * not final, so the factory can be replaced.
     */
    public SsdkOnlineRemoteApiFactory mOnlineRemoteApiFactory = new SsdkOnlineRemoteApiFactory(1500);

    @Override
    public final IAsyncSuggestsSource create(SuggestProvider suggestProvider, String sessionId, SuggestState suggestState, RequestStatManager requestStatManager, FuturesManager futuresManager) {
        return create(suggestProvider, sessionId, suggestState, requestStatManager);
    }

    public final OnlineSuggestsSource create(SuggestProvider suggestProvider, String sessionId, SuggestState suggestState, RequestStatManager requestStatManager) {
        final String suggestState_sessionId = suggestState.mSessionId;
        // An id already on the state is kept, and the argument only fills a null. This changes the
        // caller's SuggestState object.
        if (suggestState_sessionId == null) {
            suggestState.mSessionId = sessionId;
        }
        final SsdkOnlineRemoteApiFactory onlineRemoteApiFactory = mOnlineRemoteApiFactory;
        // The provider must be a SuggestProviderInternal; any other type makes this cast throw
        // ClassCastException.
        final SuggestProviderInternal suggestProviderI = ((SuggestProviderInternal) suggestProvider);
        final SuggestProviderInternal.Parameters parameters = suggestProviderI.getProviderParameters();
        final SsdkOnlineRemoteApi onlineRemoteApi = new SsdkOnlineRemoteApi(onlineRemoteApiFactory.getMaxRequestLength(),
                parameters, suggestState);
        final ExecutorService cachedThreadPoolExecutor = ExecutorProvider.getCachedThreadPoolExecutor();
        return new OnlineSuggestsSource(suggestState, requestStatManager, onlineRemoteApi, cachedThreadPoolExecutor);
    }
}
