/*
 * Describes one of two widget entries, chosen by constructor. The Resources-plus-bridge form
 * (classId 0) covers the 4x4 widget, and the Activity form (classId 1) covers the nowcast weather
 * widget. mWidgetSettingsBridge holds either the bridge or the activity, and every method casts it
 * according to classId, so the field and the id must stay paired as the constructors set them. For
 * both kinds, enabled and visible mean the matching widget currently has an instance.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.widget.internal;

import android.app.Activity;
import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.BigWidget;
import ru.yandex.searchplugin.settings.bridge.Widget4x4SettingBridgeImpl;
import ru.yandex.searchplugin.widgets.weather.WeatherNowcastWidget;

public final class Widget4x4PreferenceAppearance implements PreferenceAppearance {

    public final int classId;
    /**
     * This is typed as Object because it holds a Widget4x4SettingBridgeImpl when classId is 0 and
     * an Activity when classId is 1.
     */
    public final Object mWidgetSettingsBridge;
    public final Resources mResources;

    public Widget4x4PreferenceAppearance(Activity activity, Resources resources) {
        super();
        this.classId = 1;
        this.mWidgetSettingsBridge = activity;
        this.mResources = resources;
    }

    public Widget4x4PreferenceAppearance(Resources resources, Widget4x4SettingBridgeImpl widgetSettingsBridge) {
        super();
        this.classId = 0;
        this.mResources = resources;
        this.mWidgetSettingsBridge = widgetSettingsBridge;
    }

    public int getKeyRes() {
        // Example: classId 1 selects the nowcast 4x2 key, and classId 0 selects the general widget
        // key.
        return this.classId != 0 ? R.string.settings_key_nowcast_widget_4x2 : R.string.settings_key_widget;
    }

    public String getTitle() {
        return this.classId != 0 ? this.mResources.getString(R.string.weather_nowast_widget_name) : this.mResources.getString(R.string.settings_widget_4x4_title);
    }

    public boolean isEnabled() {
        switch (this.classId) {
            case 0: {
                // The 4x4 check uses the bridge's context rather than an Activity.
                return BigWidget.hasInstance(((Widget4x4SettingBridgeImpl) this.mWidgetSettingsBridge).context);
            }
            default: {
                return WeatherNowcastWidget.hasInstance(((Activity) this.mWidgetSettingsBridge));
            }
        }
    }

    public boolean isVisible() {
        switch (this.classId) {
            case 0: {
                // For the 4x4 widget, visibility is the same hasInstance check as enabled, so the
                // entry is hidden entirely when no such widget exists.
                return this.isEnabled();
            }
            default: {
                // This repeats the nowcast check from isEnabled directly, giving the same result.
                return WeatherNowcastWidget.hasInstance((Activity) this.mWidgetSettingsBridge);
            }
        }
    }
}
