/*
 * Once metrics initialization completes, registers a build-number tracker with the shared
 * analytics instance, adding it only if the tracker list does not already contain an equal
 * tracker.
 */
package ru.yandex.searchplugin.dagger;

import com.yandex.android.appanalytics.AppAnalytics;
import com.yandex.android.appanalytics.AppAnalytics$SingletonHolder;
import com.yandex.browser.report.metrica.initialization.MetricaInitializer$InitTaskExtras;

import ru.yandex.searchplugin.log.BuildNumberTracker;

public final class ApplicationStartModule$1 implements MetricaInitializer$InitTaskExtras {
    @Override
    public final void onInitialized() {
        AppAnalytics appAnalytics = AppAnalytics$SingletonHolder.INSTANCE;
        BuildNumberTracker buildNumberTracker = new BuildNumberTracker();
        // Locking the analytics instance makes the contains check and the add happen as one step
        // for code that locks the same object.
        synchronized (appAnalytics) {
            if (!appAnalytics.trackers.contains(buildNumberTracker)) {
                appAnalytics.trackers.add(buildNumberTracker);
            }
        }
    }
}
