/*
 * Default weather widget configuration. It passes 3 and three rows to the base config, each row
 * holding one element id: the weather fact, the hourly weather and the interval weather. It always
 * reports the search line as enabled. start and isSearchLineEnabled only touch the enabling
 * manager without using any result from it.
 */
package ru.yandex.searchlib.widget.ext;

import java.util.Arrays;
import java.util.Collections;

import ru.yandex.searchlib.widget.ext.elements.WeatherFactElement;
import ru.yandex.searchlib.widget.ext.elements.WeatherHourlyElement;
import ru.yandex.searchlib.widget.ext.elements.WeatherIntervalElement;

public final class WidgetWeatherDefaultConfig extends WidgetExtDefaultConfig {
    public final SearchLineEnablingManager mSearchLineEnablingManager = new SearchLineEnablingManager();

    public WidgetWeatherDefaultConfig() {
        super(3, Arrays.asList(Collections.singletonList(WeatherFactElement.ID), Collections.singletonList(WeatherHourlyElement.ID), Collections.singletonList(WeatherIntervalElement.ID)));
    }

    @Override
    public final void start() {
        this.mSearchLineEnablingManager.getClass();
    }

    @Override
    public final boolean isSearchLineEnabled() {
        this.mSearchLineEnablingManager.getClass();
        // The answer does not depend on the manager or any stored setting.
        return true;
    }
}
