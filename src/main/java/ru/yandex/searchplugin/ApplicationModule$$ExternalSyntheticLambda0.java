/*
 * Adapts one lazily resolved dependency to two provider interfaces: one builds HTTP clients, the
 * other reports the current account's uid. Both methods read the same Lazy but cast its value to
 * different types. getOkHttpClient expects an OkHttpClientFactory and getUid expects the
 * application component, so a call whose cast does not match the Lazy's value throws
 * ClassCastException.
 */
package ru.yandex.searchplugin;

import com.yandex.android.websearch.net.OkHttpClientFactory;
import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.YazekaAppMainApplicationComponent;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;

import core.network.mapi.client.MapiOkHttpClientProvider;

import io.appmetrica.analytics.push.settings.PassportUidProvider;

import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient$Builder;
import okhttp3.internal.Util$$ExternalSyntheticLambda0;

import ru.yandex.video.player.netperf.v2.NetworkEventsListener;

public final /* synthetic */ class ApplicationModule$$ExternalSyntheticLambda0 implements MapiOkHttpClientProvider, PassportUidProvider {
    public final /* synthetic */ Lazy f$0;

    public /* synthetic */ ApplicationModule$$ExternalSyntheticLambda0(Lazy providerImpl) {
        this.f$0 = providerImpl;
    }

    @Override
    public final OkHttpClient getOkHttpClient(NetworkEventsListener networkEventsListener) {
        OkHttpClientFactory okHttpClientFactory = (OkHttpClientFactory) this.f$0.get();
        // Starts from the factory's client built with its default interceptors; newBuilder copies
        // that client's settings, so changes below apply only to the new client.
        OkHttpClient$Builder newBuilder = okHttpClientFactory.getWithInterceptors(okHttpClientFactory.mDefaultInterceptors).newBuilder();
        // Installs an event listener factory wrapping the given listener, so network events of the
        // returned client reach it.
        newBuilder.eventListenerFactory = new Util$$ExternalSyntheticLambda0(networkEventsListener);
        return new OkHttpClient(newBuilder);
    }

    @Override
    public final String getUid() {
        Lazy providerImpl = this.f$0;
        // Reads the cached account info from the application component; it may be null.
        PortalAccountInfo accountInfo = ((Yatagan$YazekaAppMainApplicationComponent) ((YazekaAppMainApplicationComponent) providerImpl.get())).cachePortalAccountFacadeImpl().getAccountInfo();
        if (accountInfo == null) {
            return null;
        }
        AccountUid accountUid = accountInfo.getAccountUid();
        if (accountUid != null) {
            // The numeric uid is returned as decimal text, e.g. 12345 becomes "12345"; null is
            // returned when either the account info or its uid is missing.
            return Long.toString(accountUid.getValue());
        }
        return null;
    }
}
