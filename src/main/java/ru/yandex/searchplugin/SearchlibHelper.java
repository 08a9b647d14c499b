/*
 * Static helpers that decide whether bar data collection should run and that let the app switch
 * the notification bar on or off by hand. Bar state comes from SearchLibCommon's current bar
 * settings. The collection check also looks at installed widget ids, per-widget owner preferences
 * and a user preference allowing 4x1 widget updates. Switching the bar writes its settings,
 * restarts dependent components, and then either requests collection or cancels its alarm when no
 * widgets remain.
 */
package ru.yandex.searchplugin;

import android.content.Context;

import androidx.collection.ArrayMap;
import androidx.core.os.CancellationSignal;

import com.yandex.browser.di.Yatagan$MainProcApplicationStartComponent;

import kotlin.TuplesAppKt;
import kotlin.collections.ArraysKt;

import ru.rustore.sdk.pushclient.credentials.d;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.notification.BarSettingsEditor;
import ru.yandex.searchlib.notification.DeviceBan;
import ru.yandex.searchlib.widget.ext.WidgetUtils;
import ru.yandex.searchplugin.searchlib.SearchLibProviderImpl;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.widgets.WidgetClasses;
import ru.yandex.searchplugin.widgets.WidgetOwnersController;

public abstract class SearchlibHelper {

    static {
        new ArrayMap(0).put("searchlib_ver", "6053000");
    }

    public static boolean isBarInstalled() {
        return SearchLibCommon.impl().mBarSettings.mCurrentBarSettings.isEnabled();
    }

    /**
     * Returns true at the first source that needs data: an enabled bar, any app widget, a 4x1
     * widget whose owner value is 2, or any 4x1 widget while 4x1 updates are allowed. It returns
     * false only when every check fails.
     */
    public static boolean isDataCollectionNeeded(Context context) {
        if (SearchLibCommon.impl().mBarSettings.mCurrentBarSettings.isEnabled() || WidgetUtils.getAllAppWidgetIds(context).length > 0) {
            return true;
        }
        Yatagan$MainProcApplicationStartComponent applicationStartComponent = TuplesAppKt.getApplicationStartComponent();
        UserPreferencesManagerImpl cacheUserPreferencesManager = applicationStartComponent.cacheUserPreferencesManager();
        WidgetOwnersController widgetOwnersController = applicationStartComponent.getWidgetOwnersController();
        Context context2 = widgetOwnersController.context;
        // Walks a copy of the 4x1 class list, and for each class runs the owner check before the
        // update-allowed check.
        for (Class cls : (Class[]) WidgetClasses.FOUR_X_ONE_WIDGET_CLASSES.clone()) {
            ArraysKt.contains(WidgetOwnersController.CONTROLLED_WIDGET_CLASSES, cls);
            int[] widgetIds = Device.getWidgetIds(context2, cls);
            int length = widgetIds.length;
            int i = 0;
            while (i < length) {
                int i2 = widgetIds[i];
                // Owner values are keyed by the widget id as a string and default to 0; for
                // example, widget 17 stored as 2 makes the method return true at once.
                if (widgetOwnersController.getPreferences().getInt(String.valueOf(i2), 0) != 2) {
                    i++;
                } else {
                    return true;
                }
            }
            // With this preference off (its default is false), a class's widgets count only
            // through the owner check above.
            if (cacheUserPreferencesManager.mSharedPreferences.mSharedPreferences.getBoolean("widget_4x1_update_allowed", false)) {
                ArraysKt.contains(WidgetOwnersController.CONTROLLED_WIDGET_CLASSES, cls);
                if (Device.getWidgetIds(context2, cls).length != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void setBarInstallStatusManually(Context context, SearchLibProviderImpl searchLibProviderImpl, boolean z) {
        searchLibProviderImpl.getClass();
        BarSettingsEditor edit = SearchLibCommon.impl().mBarSettings.mCurrentBarSettings.edit();
        // The enabled flag and install status go into one editor and are applied together; the
        // status is 5 when enabling and 6 when disabling.
        edit.setEnabled(SearchLibCommon.impl().mClidManager, z);
        edit.setInstallStatus(true != z ? 6 : 5);
        edit.apply();
        // The edit is applied first, so this restart runs after the new settings are stored.
        DeviceBan.restartOnSettingChanged(context);
        d instance = d.getInstance(context);
        // Enabling requests collection at once. Disabling cancels the collection alarm only if no
        // app widgets remain, because installed widgets alone make collection needed in
        // isDataCollectionNeeded.
        if (z) {
            instance.requestYandexBarDataCollection(false);
        } else if (WidgetUtils.getAllAppWidgetIds(context).length <= 0) {
            ((CancellationSignal) instance.d).cancelYandexBarCollectDataAlarm();
        }
    }
}
