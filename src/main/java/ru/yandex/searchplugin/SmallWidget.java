/*
 * Home-screen widget in the 2x1 size. Its views come from the shared resizable-widget builder
 * using the widget's current options, and deleting instances resets the theme stored under the
 * same 2x1 key.
 */
package ru.yandex.searchplugin;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import ru.yandex.searchplugin.widgets.WidgetConfig;

import ru.rustore.sdk.appupdate.MultiRoleAdapter;
import ru.rustore.sdk.appupdate.SdkUtils;
import ru.yandex.searchplugin.choicescreen.ChoiceScreenFlagOverrides;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.widgets.ResizableWidgetHelper;
import ru.yandex.searchplugin.widgets.SimpleWidget;

public class SmallWidget extends SimpleWidget {
    public SmallWidget() {
        super(new MultiRoleAdapter(25));
    }

    @Override
    public final RemoteViews buildRemoteViews(Context context, AppWidgetManager appWidgetManager, int i, AppPreferencesManagerImpl appPreferencesManagerImpl, WidgetConfig exchangeFinder, ChoiceScreenFlagOverrides choiceScreenFlagOverrides) {
        // Options are read per widget id, so the built layout follows the size the launcher
        // currently reports for that instance.
        return ResizableWidgetHelper.buildRemoteViews(context, appPreferencesManagerImpl, appWidgetManager.getAppWidgetOptions(i), choiceScreenFlagOverrides, "2x1", exchangeFinder);
    }

    @Override
    public final void onDeleted(Context context, int[] iArr) {
        super.onDeleted(context, iArr);
        // The base deletion handling runs first, and then the theme saved for the 2x1 size is
        // reset.
        SdkUtils.resetTheme(context, "2x1");
    }
}
