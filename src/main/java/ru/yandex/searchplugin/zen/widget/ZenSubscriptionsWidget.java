package ru.yandex.searchplugin.zen.widget;

import android.appwidget.AppWidgetProvider;

/**
 * An app widget of the app's own; each one names its size as requests give it.
 */
public abstract class ZenSubscriptionsWidget extends AppWidgetProvider {

    /** The widget's size, for example "4x4". */
    public abstract String getWidgetSizeParamString();
}
