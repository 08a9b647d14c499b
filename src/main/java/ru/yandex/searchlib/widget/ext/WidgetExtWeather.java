/*
 * Weather widget that, when a widget instance is created, copies the provider's search-line
 * default into per-widget storage.
 */
package ru.yandex.searchlib.widget.ext;

import android.content.Context;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.widget.WidgetInfoProvider;

/**
 * Widget that contain weather forecast.
 */
public class WidgetExtWeather extends BaseResizableWidgetExt {
    @Override
    public final void onNewWidget(@NonNull final Context context,
                                  @NonNull final WidgetInfoProvider infoProvider,
                                  final int appWidgetId) {
        // The base setup runs first. Providers that are not a WidgetExtInfoProvider get nothing
        // beyond it.
        super.onNewWidget(context, infoProvider, appWidgetId);
        if (!(infoProvider instanceof WidgetExtInfoProvider)) {
            return;
        }
        final boolean enabled = ((WidgetExtInfoProvider) infoProvider)
                .mDefaultConfig.isSearchLineEnabled();
        // The flag is written under two keys: the current search-line state and its default. Both
        // start equal, so the two can later be compared.
        Battery.get(context).edit()
            .putBoolean(Battery.getKey(appWidgetId, "searchline_enabled"),
                    enabled)
            .apply();
        Battery.get(context).edit()
            .putBoolean(Battery.getKey(appWidgetId,
                    "searchline_enabled_default"), enabled)
            .apply();
    }
}
