package ru.yandex.searchlib.widget.ext;

import android.content.Context;

import java.util.List;

/**
 * One widget's settings as they are stored per widget id in the widget preferences.
 */
public final class WidgetPreferencesSettings implements WidgetSettings {
    public final int appWidgetId;

    /**
     * Every caller passes false for the flag, and nothing reads it.
     */
    public WidgetPreferencesSettings(int appWidgetId, boolean z) {
        this.appWidgetId = appWidgetId;
    }

    @Override
    public final List getEnabledElementIds(Context context, int i) {
        return Battery.getEnabledElementIds(context, i, appWidgetId);
    }

    @Override
    public final int getEnabledLinesCount(Context context) {
        return Battery.getLinesCount(context, appWidgetId);
    }

    @Override
    public final int getTransparency(Context context) {
        return Battery.getTransparency(context, appWidgetId);
    }

    @Override
    public final boolean isSearchLineEnabled(Context context) {
        return Battery.isSearchLineEnabled(context, appWidgetId);
    }

    /** An unset value counts as enabled, as the configuration screens read it. */
    @Override
    public final boolean isTrendEnabled(Context context) {
        return Battery.get(context).getBoolean(Battery.getKey(appWidgetId, "trend_enabled"), true);
    }
}
