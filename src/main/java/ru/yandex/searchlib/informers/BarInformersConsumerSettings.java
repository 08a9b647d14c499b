/*
 * Chooses which informer settings apply, in one of two modes set by the constructor used. In mode
 * 0, built from the bar-related objects, each query goes through getAccumulatedWidgetsSettings.
 * That method returns the bar-with-informers settings only when notifications are allowed, the
 * notification channel is enabled, the bar is switched on and this package is the active bar
 * application. Otherwise the plain informers config answers. In mode 1, the same untyped fields
 * carry the second constructor's arguments, and both queries answer true after touching the config
 * object. Each use casts a field back according to the mode.
 */
package ru.yandex.searchlib.informers;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import flex.parser.JsonParser;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.YandexInformersConfig;
import ru.yandex.searchlib.auth.IdsWithUserInfoWrapper;
import ru.yandex.searchlib.notification.DeviceBan;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.region.RegionProvider;

public final class BarInformersConsumerSettings implements InformersSettings {
    // 0: settings depend on the bar state, 1: every informer is enabled
    public final int mKind;
    public final Context mAppContext;
    public final Object mNoInformersSettings;
    public final Object mWithInformersSettings;
    public final Object mNotificationPreferences;
    public final Object mClidManager;
    /**
     * Compared by equality against the active bar application in mode 0, so it must hold a String
     * there.
     */
    public final Comparable mApplicationPackage;

    public BarInformersConsumerSettings(@NonNull Context context,
                                        @NonNull YandexInformersConfig noInformersSettings,
                                        @NonNull BarWithInformersSettings withInformersSettings,
                                        @NonNull NotificationPreferences notificationPreferences,
                                        @NonNull ClidManager clidManager,
                                        @NonNull String applicationPackage) {
        mKind = 0;
        mAppContext = context;
        mNoInformersSettings = noInformersSettings;
        mWithInformersSettings = withInformersSettings;
        mNotificationPreferences = notificationPreferences;
        mClidManager = clidManager;
        mApplicationPackage = applicationPackage;
    }

    public BarInformersConsumerSettings(@NonNull Context context,
                                        @NonNull IdsWithUserInfoWrapper idsWithUserInfoWrapper,
                                        @NonNull JsonParser jsonParser,
                                        @NonNull RegionProvider regionProvider,
                                        @NonNull YandexInformersConfig informersConfig) {
        mKind = 1;
        BackgroundLoggerWrapper backgroundLogger = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
        Uri mainInformersOverrideUrl = SearchLibCommon.impl().mMainInformersOverrideUrl;
        // Stores the application context rather than the passed one, so the kept reference is the
        // process-wide context.
        mAppContext = context.getApplicationContext();
        mNoInformersSettings = idsWithUserInfoWrapper;
        mWithInformersSettings = jsonParser;
        mNotificationPreferences = regionProvider;
        mClidManager = informersConfig;
        mApplicationPackage = mainInformersOverrideUrl;
    }

    @NonNull
    public InformersSettings getAccumulatedWidgetsSettings() {
        // Both notification checks come first; if either fails, the bar state is never consulted
        // and the no-informers config is returned.
        if (NotificationManagerCompat.from(mAppContext).areNotificationsEnabled() && DeviceBan.isChannelEnabled(mAppContext)) {
            // An InterruptedException from these lookups is swallowed, and control falls through
            // to the no-informers config below.
            try {
                // Both conditions must hold: for example, with the bar enabled but another package
                // being the active bar, the no-informers config is returned.
                if (((NotificationPreferences) mNotificationPreferences).isBarEnabled()
                        && ((String) mApplicationPackage).equals(((ClidManager) mClidManager).getActiveBarApplication())) {
                    return (BarWithInformersSettings) mWithInformersSettings;
                }
            } catch (InterruptedException e) {
                // skip
            }
        }
        return (YandexInformersConfig) mNoInformersSettings;
    }

    @Override
    public boolean isInformerEnabled(final String informerId) {
        // Mode 0 delegates to whichever settings getAccumulatedWidgetsSettings picks at call time,
        // so the answer can change as notification or bar state changes.
        switch (mKind) {
            case 0:
                return getAccumulatedWidgetsSettings().isInformerEnabled(informerId);
            default:
                // the config must be present; all informers are enabled
                ((YandexInformersConfig) mClidManager).getClass();
                return true;
        }
    }

    @Override
    public boolean showDescriptions() {
        // Uses the same mode split as isInformerEnabled.
        switch (mKind) {
            case 0:
                return getAccumulatedWidgetsSettings().showDescriptions();
            default:
                // the config must be present; descriptions are always shown
                ((YandexInformersConfig) mClidManager).getClass();
                return true;
        }
    }

}
