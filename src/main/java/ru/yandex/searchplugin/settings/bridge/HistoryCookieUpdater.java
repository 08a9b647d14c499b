/*
 * Turns the user's history preferences and the app uuid into three cookies and submits a
 * background task that writes them through the given cookie manager wrapper. The FlexLogger passed
 * in does two jobs: it is the lock, and its loggerConfiguration field holds the last submitted
 * Future. Each call therefore replaces the previous pending update instead of queuing another.
 */
package ru.yandex.searchplugin.settings.bridge;

import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.suggest.SsdkAppIdsProvider;
import com.yandex.suggest.AppIdsProvider;

import flex.logger.FlexLogger;

import java.util.Arrays;
import java.util.concurrent.Future;

import ru.yandex.searchplugin.cookie.ExtendedCookieManagerWrapper;
import ru.yandex.searchplugin.cookie.SimpleCookie;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;

public final class HistoryCookieUpdater {
    public final UserPreferencesManagerImpl userPreferencesManager;
    public final AppIdsProvider appIdsProvider;
    public final FlexLogger cookieUpdater;

    public HistoryCookieUpdater(
            FlexLogger cookieUpdater,
            UserPreferencesManagerImpl userPreferencesManager,
            SsdkAppIdsProvider appIdsProvider) {
        super();
        this.cookieUpdater = cookieUpdater;
        this.userPreferencesManager = userPreferencesManager;
        this.appIdsProvider = appIdsProvider;
    }

    public final void updateHistoryCookie(ExtendedCookieManagerWrapper wrapper) {
        boolean enableHistoryCookie = this.userPreferencesManager.isHistoryEnabled();
        boolean enableCheckHistoryCookie = this.userPreferencesManager.isHistorySyncEnabled();
        String uuid = this.appIdsProvider.getUuid();
        // The second cookie is inverted. History sync enabled gives use_local_history=0 and
        // disabled gives 1, while pers_suggest follows isHistoryEnabled directly.
        SimpleCookie[] cookies = {
                new SimpleCookie("pers_suggest", enableHistoryCookie ? "1" : "0"),
                new SimpleCookie("use_local_history", enableCheckHistoryCookie ? "0" : "1"),
                // Without a uuid the cookie is expired immediately
                new SimpleCookie("ssdk_uuid", (uuid == null) ? "null; Max-Age=0" : uuid)
        };
        FlexLogger updater = this.cookieUpdater;
        // Locking on the shared updater makes cancel-then-submit one step, so two concurrent calls
        // cannot both leave a live Future behind.
        synchronized (updater) {
            SimpleCookie[] cookiesCopy = Arrays.copyOf(cookies, 3);
            // Cancel the previously scheduled update before submitting a new one
            Future pendingUpdate = (Future) updater.loggerConfiguration;
            if (pendingUpdate != null) {
                // Passing false lets an update that is already running finish; only one still
                // waiting to run is dropped.
                pendingUpdate.cancel(false);
            }
            updater.loggerConfiguration = YaExecutor.PARALLEL_EXECUTOR.submit(
                    new HistoryCookieUpdater$Runnable(cookiesCopy, updater, wrapper));
        }
    }
}
