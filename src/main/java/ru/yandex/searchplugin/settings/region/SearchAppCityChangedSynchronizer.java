/*
 * Holds the lazy city-id tracker provider and the city-setting change notifier it is given, and
 * creates its own debounce executor; only the constructor is declared, and it just stores these
 * three fields.
 */
package ru.yandex.searchplugin.settings.region;

import com.yandex.browser.base.utils.executors.DebounceExecutor;
import com.yandex.yatagan.Lazy;
import com.yandex.settings.region.CitySettingChangeNotifier;

public final class SearchAppCityChangedSynchronizer {

    public final Lazy mordaCityIdTrackerProvider;
    public final CitySettingChangeNotifier citySettingChangeNotifier;
    public final DebounceExecutor executor;

    public SearchAppCityChangedSynchronizer(Lazy mordaCityIdTrackerProvider, CitySettingChangeNotifier citySettingChangeNotifier) {
        this.mordaCityIdTrackerProvider = mordaCityIdTrackerProvider;
        this.citySettingChangeNotifier = citySettingChangeNotifier;
        // The executor is created here rather than injected, with a fixed delay argument of 42.
        this.executor = new DebounceExecutor(42L);
    }
}
