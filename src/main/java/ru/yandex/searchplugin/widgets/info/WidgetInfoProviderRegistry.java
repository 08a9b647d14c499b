/*
 * Maps six widget classes to providers with fixed integer ids, built once in a static initializer.
 * A lookup for an unregistered class reports an error and returns null.
 */
package ru.yandex.searchplugin.widgets.info;

import android.util.ArrayMap;


import ru.yandex.searchlib.widget.ext.WidgetExt;
import ru.yandex.searchlib.widget.ext.WidgetExtWeather;
import ru.yandex.searchplugin.BigWidget;
import ru.yandex.searchplugin.ResizeWidget;
import ru.yandex.searchplugin.SmallWidget;
import ru.yandex.searchplugin.Widget;

import yads.ErrorReporter$$ExternalSyntheticLambda0;

public abstract class WidgetInfoProviderRegistry {
    public static final ArrayMap<Class<?>, BigWidgetInfoProvider> REGISTRY;

    static {
        // The initial capacity of 6 matches the number of entries put below.
        ArrayMap<Class<?>, BigWidgetInfoProvider> map = new ArrayMap<>(6);
        map.put(Widget.class, new BigWidgetInfoProvider(5));
        map.put(ResizeWidget.class, new BigWidgetInfoProvider(1));
        map.put(SmallWidget.class, new BigWidgetInfoProvider(2));
        map.put(BigWidget.class, new BigWidgetInfoProvider(0));
        map.put(WidgetExt.class, new BigWidgetInfoProvider(4));
        map.put(WidgetExtWeather.class, new BigWidgetInfoProvider(3));
        REGISTRY = map;
    }

    /**
     * The match is on exact Class equality, so a subclass of a registered widget, such as a class
     * extending BigWidget, is not found and yields null.
     */
    public static BigWidgetInfoProvider getWidgetInfoProvider(Class<?> widgetClass) {
        BigWidgetInfoProvider bigWidgetInfoProvider = REGISTRY.get(widgetClass);
        if (bigWidgetInfoProvider == null) {
            ErrorReporter$$ExternalSyntheticLambda0.reportError("No suitable widget info provider found for class " + widgetClass.getName());
            return null;
        }
        return bigWidgetInfoProvider;
    }
}
