/*
 * Holds the cookie storage, the portal URL and a cached-pool executor, all fixed at construction,
 * for writing a suggest session cookie.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import com.yandex.android.dagger.SearchappUtilsModule$1;
import com.yandex.suggest.helpers.ExecutorProvider;

import java.util.concurrent.ExecutorService;

public final class SuggestSessionIdCookieWriter {
    public final SearchappUtilsModule$1 cookieStorage;
    public final String yandexPortalUrl;
    public final ExecutorService executor;

    public SuggestSessionIdCookieWriter(ExecutorProvider executorProvider, SearchappUtilsModule$1 cookieStorage, String yandexPortalUrl) {
        this.cookieStorage = cookieStorage;
        this.yandexPortalUrl = yandexPortalUrl;
        // Fails fast on a null provider, though the static getter does not use the instance.
        executorProvider.getClass();
        this.executor = ExecutorProvider.getCachedThreadPoolExecutor();
    }
}
