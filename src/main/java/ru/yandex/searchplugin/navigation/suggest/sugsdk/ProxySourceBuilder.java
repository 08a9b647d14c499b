/*
 * Creates ProxySource instances around a RequeryOnlineSource. The constructor assembles one online
 * source builder backed by an SsdkOnlineRemoteApiFactory and wraps it in a
 * RequeryOnlineSourceBuilder. That single builder is reused for every create call. Both create and
 * create_2 run the same steps, so each call returns a new ProxySource over whatever the requery
 * builder returns.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.composite.OnlineSuggestsSourceBuilder;
import com.yandex.suggest.composite.SuggestsSource;
import com.yandex.suggest.composite.async.IAsyncSuggestsSource;
import com.yandex.suggest.composite.async.IAsyncSuggestsSourceBuilder;
import com.yandex.suggest.composite.async.RequeryOnlineSource;
import com.yandex.suggest.composite.async.RequeryOnlineSourceBuilder;
import com.yandex.suggest.composite.online.SsdkOnlineRemoteApiFactory;
import com.yandex.suggest.helpers.FuturesManager;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestStatManager;

public final class ProxySourceBuilder implements IAsyncSuggestsSourceBuilder {
    public final RequeryOnlineSourceBuilder mOriginSuggestsSourceBuilder;

    public ProxySourceBuilder() {
        SsdkOnlineRemoteApiFactory ssdkOnlineRemoteApiFactory = new SsdkOnlineRemoteApiFactory(0);
        OnlineSuggestsSourceBuilder onlineSuggestsSourceBuilder = new OnlineSuggestsSourceBuilder();
        // The remote API factory is set on the field before the builder is wrapped, so the requery
        // builder has it from the start.
        onlineSuggestsSourceBuilder.mOnlineRemoteApiFactory = ssdkOnlineRemoteApiFactory;
        this.mOriginSuggestsSourceBuilder = new RequeryOnlineSourceBuilder(onlineSuggestsSourceBuilder);
    }

    /**
     * Identical to create: both pass all arguments through unchanged.
     */
    public final IAsyncSuggestsSource create_2(SuggestProvider suggestProvider, String str, SuggestState suggestState, RequestStatManager requestStatManager, FuturesManager futuresManager) {
        RequeryOnlineSource source = this.mOriginSuggestsSourceBuilder.create_2(suggestProvider, str, suggestState, requestStatManager, futuresManager);
        return new ProxySource(source);
    }

    public final IAsyncSuggestsSource create(SuggestProvider suggestProvider, String str, SuggestState suggestState, RequestStatManager requestStatManager, FuturesManager futuresManager) {
        RequeryOnlineSource source = this.mOriginSuggestsSourceBuilder.create_2(suggestProvider, str, suggestState, requestStatManager, futuresManager);
        return new ProxySource(source);
    }
}
