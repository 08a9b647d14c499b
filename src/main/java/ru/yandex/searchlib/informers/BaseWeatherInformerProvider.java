package ru.yandex.searchlib.informers;

import ru.yandex.searchlib.widget.RedesignableWidgetInformersProvider;

/**
 * Base implementation of {@link RedesignableWidgetInformersProvider} for weather.
 */
public abstract class BaseWeatherInformerProvider implements RedesignableWidgetInformersProvider {
}
