/*
 * Builds the GDPR-aware cookie manager wrapper and, while building it, reconciles the yuid held in
 * the config host's cookies with the one saved in preferences, then refreshes the history cookie.
 * If the cookie carries a non-empty yuid, that value is saved to both preference stores, or held
 * in memory while the GDPR notification is still to be shown. If not, a previously saved yuid is
 * written back into the cookies for the saved domain list. When no config URI is returned,
 * reconciliation is skipped and only the history cookie is updated.
 */
package ru.yandex.searchplugin.dagger;

import android.net.Uri;

import com.yandex.android.websearch.DataFetchStrategy$1;
import com.yandex.yatagan.Lazy;
import com.yandex.pay.base.api.YPay;

import ru.yandex.searchplugin.GdprHandler;
import ru.yandex.searchplugin.cookie.GdprCookieManagerWrapper;
import ru.yandex.searchplugin.cookie.YandexCookiesUtil;
import ru.yandex.searchplugin.cookie.YuidSynchronizer;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.settings.BaseHost;
import ru.yandex.searchplugin.settings.bridge.HistoryCookieUpdater;
import ru.yandex.searchplugin.webview.BroCookieManagerWrapper;

public interface ExtensionsModule {

    static GdprCookieManagerWrapper getCookieManagerWrapper(
        BroCookieManagerWrapper cookieManagerWrapper,
        YuidSynchronizer yuidSynchronizer,
        HistoryCookieUpdater historyCookieUpdater,
        Lazy accountInfo,
        Lazy tokenProvider,
        GdprHandler gdprHandler
    ) {
        GdprCookieManagerWrapper retVal = new GdprCookieManagerWrapper(cookieManagerWrapper, accountInfo, tokenProvider, gdprHandler);
        AppPreferencesManagerImpl appPreferencesManager = yuidSynchronizer.appPreferencesManager;
        if (com.yandex.images.utils.ThreadUtils.isOnUiThread()) {
            // Created but not thrown.
            new RuntimeException("sync called on MainThread");
        }
        // A null URI skips both branches, so neither preferences nor cookies change.
        Uri configUri = yuidSynchronizer.startupManager.getUriInternal(BaseHost.HOST_CONFIG, DataFetchStrategy$1.RETURN_FAST);
        if (configUri != null) {
            String cookies = retVal.getCookie(configUri.toString());
            String yuid = YandexCookiesUtil.getYuidFromCookie(cookies);
            if (yuid != null && yuid.length() != 0) {
                // The GDPR check and the chosen write run under one monitor, so other code that
                // locks it cannot act between the decision and the store.
                synchronized (appPreferencesManager.mYandexCookiesToSaveMonitor) {
                    if (appPreferencesManager.shouldShowGdprNotification()) {
                        // Kept until the GDPR notification is handled.
                        appPreferencesManager.mYandexUidToSaveAfterGdpr = yuid;
                    } else {
                        // The same key is written to two separate SharedPreferences stores;
                        // apply() commits each one asynchronously.
                        appPreferencesManager.mSharedPreferences.edit().putString("yandex_uid", yuid).apply();
                        appPreferencesManager.mStartAppPreferencesManager.mStartCorePreferencesManager.mSharedPreferences.edit()
                                .putString("yandex_uid", yuid).apply();
                    }
                }
            } else {
                // Reached when the cookie has no yuid or an empty one; with nothing saved either,
                // the cookies are left as they are.
                String savedYuid = appPreferencesManager.getYandexUid();
                if (savedYuid != null && savedYuid.length() != 0) {
                    YandexCookiesUtil.saveCookies(savedYuid, appPreferencesManager.getYandexDomainList(), retVal);
                }
            }
        }
        // Runs whether or not reconciliation happened, and acts on the wrapper being returned.
        historyCookieUpdater.updateHistoryCookie(retVal);
        return retVal;
    }
}
