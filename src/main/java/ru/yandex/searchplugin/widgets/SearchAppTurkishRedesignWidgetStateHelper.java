/*
 * Reconciles two widget provider components. If either provider has placed instances, each
 * provider that has instances is sent an APPWIDGET_UPDATE broadcast carrying its own ids, and
 * preferenceKey is set to true. If neither has any, each component is moved to its requested
 * enabled state through PackageManager and the key is set to false. The stored boolean therefore
 * records whether placed widgets were found on the last call.
 */
package ru.yandex.searchplugin.widgets;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;

public final class SearchAppTurkishRedesignWidgetStateHelper {

    @NonNull
    public final Application application;

    public SearchAppTurkishRedesignWidgetStateHelper(@NonNull Application application, @NonNull CommonPreferencesWrapperImpl commonPreferencesWrapper) {
        this.application = application;
    }

    /**
     * newState1 and newState2 are PackageManager enabled-state values for provider1 and provider2.
     * They are applied only when neither provider has placed widgets, so a component with live
     * instances is not touched here.
     */
    public final void applyForWidget(@NonNull AppWidgetManager appWidgetManager, @NonNull Class providerClass1, @NonNull Class providerClass2, int newState1, int newState2, @NonNull String preferenceKey) {
        ComponentName provider1 = new ComponentName(application, providerClass1);
        ComponentName provider2 = new ComponentName(application, providerClass2);

        int[] widgetIds1 = appWidgetManager.getAppWidgetIds(provider1);
        int[] widgetIds2 = appWidgetManager.getAppWidgetIds(provider2);
        boolean hasCustomWidgets = widgetIds1.length != 0 || widgetIds2.length != 0;

        if (hasCustomWidgets) {
            if (widgetIds1.length != 0) {
                int[] enabledWidgetIds = appWidgetManager.getAppWidgetIds(provider1);
                Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                // setComponent makes the update an explicit broadcast, so only provider1 receives
                // these ids.
                intent.setComponent(provider1);
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, enabledWidgetIds);
                application.sendBroadcast(intent);
            }
            if (widgetIds2.length != 0) {
                int[] enabledWidgetIds = appWidgetManager.getAppWidgetIds(provider2);
                Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                intent.setComponent(provider2);
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, enabledWidgetIds);
                application.sendBroadcast(intent);
            }

            CommonPreferences.setBoolean(preferenceKey, true);
        } else {
            // Each provider has its own try, so a RuntimeException for the first still lets the
            // second be applied. The setting is written only when it differs from the current one.
            try {
                PackageManager packageManager = application.getPackageManager();
                int state1 = packageManager.getComponentEnabledSetting(provider1);
                if (state1 != newState1) {
                    packageManager.setComponentEnabledSetting(provider1, newState1, 1);
                }
            } catch (RuntimeException ignored) {
            }

            try {
                PackageManager packageManager = application.getPackageManager();
                int state2 = packageManager.getComponentEnabledSetting(provider2);
                if (state2 != newState2) {
                    packageManager.setComponentEnabledSetting(provider2, newState2, 1);
                }
            } catch (RuntimeException ignored) {
            }

            CommonPreferences.setBoolean(preferenceKey, false);
        }
    }
}
