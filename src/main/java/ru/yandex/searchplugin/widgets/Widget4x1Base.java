/*
 * Resizable search-bar widget base. View building is delegated to ResizableWidgetHelper with the
 * widget's current options bundle, and each deletion also resets the stored "4x1" theme through
 * SdkUtils.
 */
package ru.yandex.searchplugin.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;


import ru.rustore.sdk.appupdate.SdkUtils;
import ru.yandex.searchplugin.choicescreen.ChoiceScreenFlagOverrides;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public abstract class Widget4x1Base extends SimpleWidget {

    public Widget4x1Base(WidgetConfig$Retriever retriever) {
        super(retriever);
    }

    @Override
    @NonNull
    public final RemoteViews buildRemoteViews(@NonNull Context context, @NonNull AppWidgetManager appWidgetManager, int appWidgetId, @NonNull AppPreferencesManagerImpl appPreferencesManager, @NonNull WidgetConfig config, @NonNull ChoiceScreenFlagOverrides flagOverrides) {
        // config.widgetSize serves as the size string, which selects the theme key inside the helper.
        return ResizableWidgetHelper.buildRemoteViews(context, appPreferencesManager, appWidgetManager.getAppWidgetOptions(appWidgetId), flagOverrides, (String) config.widgetSize, config);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        // The superclass removes the owner entries first. The theme reset then runs on every
        // deletion call, however many widgets of this provider remain.
        super.onDeleted(context, appWidgetIds);
        SdkUtils.resetTheme(context, "4x1");
    }
}
