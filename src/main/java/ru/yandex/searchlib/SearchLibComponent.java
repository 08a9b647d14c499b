/*
 * Factory contract for a component to build a ComponentInstaller for a splash activity, given
 * notification preferences, a local preferences helper and the metrics logger.
 */
package ru.yandex.searchlib;

import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.splash.CommonSplashActivity;
import ru.yandex.searchlib.stat.MetricaLogger;

public interface SearchLibComponent {
   ComponentInstaller createInstaller(CommonSplashActivity activity, NotificationPreferences notificationPreferences, LocalPreferencesHelper localPreferencesHelper, MetricaLogger metricaLogger);
}
