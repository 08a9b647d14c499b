/*
 * Notification controller built on Dispatcher that adds a reference to the foreground service. All
 * construction state goes to the base class.
 */
package ru.yandex.searchlib.notification;

import com.squareup.picasso.Dispatcher;

import org.threeten.bp.LocalTime$1;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.UiConfig;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.informers.SearchappInformersUpdater;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;

public final class ForegroundServiceNotificationController extends Dispatcher {

    /**
     * Holds a NotificationForegroundService; nothing here assigns it, so it stays null until other
     * code sets it.
     */
    public NotificationForegroundService mService;

    /**
     * Passes all twelve arguments unchanged and in the same order to the Dispatcher constructor;
     * nothing else is stored.
     */
    public ForegroundServiceNotificationController(final LocalTime$1 androidUtilsWrapper,
                                                   final NotificationPreferences notificationPreferencesStorage,
                                                   final BarSettings settings,
                                                   final InformersSettings informersSettings,
                                                   final TrendSettings trendSettings,
                                                   final ClidManager clidManager,
                                                   final AccountUserInfo alice,
                                                   final SearchappInformersUpdater searchappInformersUpdater,
                                                   final UiConfig uiConfig,
                                                   final NotificationConfig searchLibBridge,
                                                   final LocalPreferencesHelper localPreferencesHelper,
                                                   final boolean showBarChecker) {
        super(androidUtilsWrapper, notificationPreferencesStorage, settings, informersSettings, trendSettings,
                clidManager, alice, searchappInformersUpdater, uiConfig,
                searchLibBridge, localPreferencesHelper, showBarChecker);
    }
}
