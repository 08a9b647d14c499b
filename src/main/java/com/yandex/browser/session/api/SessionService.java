package com.yandex.browser.session.api;

import retrofit2.KotlinExtensions$await$2$2;

import ru.yandex.searchplugin.tabs.navigation.SearchAppSessionRestoreController$SessionServiceCallbacks;

public interface SessionService {
    void delete(CompleteCallback completeCallback);

    void deleteCloudyData(KotlinExtensions$await$2$2 kotlinExtensions$await$2$2);

    long getStoreSize();

    boolean isReady();

    /**
     * start and stop take the same callbacks type, so one object can serve both calls.
     */
    void start(SearchAppSessionRestoreController$SessionServiceCallbacks searchAppSessionRestoreController$SessionServiceCallbacks);

    void stop(SearchAppSessionRestoreController$SessionServiceCallbacks searchAppSessionRestoreController$SessionServiceCallbacks);
}
