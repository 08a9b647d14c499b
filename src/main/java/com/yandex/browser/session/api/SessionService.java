/*
 * Session service contract: start and stop take the same callbacks type, both delete calls report
 * back through CompleteCallback, and callers can query readiness and store size.
 */
package com.yandex.browser.session.api;

import ru.yandex.searchplugin.tabs.navigation.SearchAppSessionRestoreController.SessionServiceCallbacks;

public interface SessionService {
    void delete(CompleteCallback completeCallback);

    void deleteCloudyData(CompleteCallback callback);

    long getStoreSize();

    boolean isReady();

    void start(SessionServiceCallbacks searchAppSessionRestoreController$SessionServiceCallbacks);

    void stop(SessionServiceCallbacks searchAppSessionRestoreController$SessionServiceCallbacks);
}
