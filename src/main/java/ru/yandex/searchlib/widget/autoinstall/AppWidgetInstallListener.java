package ru.yandex.searchlib.widget.autoinstall;

/**
 * Told the result of an attempt to place an app widget; appWidgetIds are the ids placed.
 */
public interface AppWidgetInstallListener {
    void onAppWidgetInstalled(String packageName, String widgetClassName, int result, int[] appWidgetIds, boolean byUser);
}
