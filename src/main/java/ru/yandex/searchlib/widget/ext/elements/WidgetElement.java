package ru.yandex.searchlib.widget.ext.elements;

import android.content.Context;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

/**
 * A piece of the extended widget (weather, traffic, news, battery, ...): its views and how it is
 * named and shown in the widget's settings.
 */
public interface WidgetElement {
    @NonNull
    String getId();

    String getName(@NonNull Context context);

    int getIcon();

    /** The place the element always takes in the widget, or -1 when it has none. */
    int getFixedPosition();

    int getPreviewBackground(@NonNull Context context);

    @NonNull
    RemoteViews getView(@NonNull Context context);

    void renderView(int widgetId, @NonNull Context context, @NonNull RemoteViews views);
}
