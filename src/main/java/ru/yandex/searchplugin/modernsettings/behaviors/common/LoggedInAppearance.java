/*
 * Describes the sync entry in settings: a fixed key, a title and an "enabled" value text from
 * resources. It is visible only when Config.canShowSyncUi() allows it and is never selected.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.common;

import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.config.Config;
import com.yandex.yazeka.R;

public final class LoggedInAppearance implements PreferenceAppearance {
    public final Resources mResources;

    public LoggedInAppearance(Resources resources) {
        this.mResources = resources;
    }

    @Override
    public final int getKeyRes() {
        return R.string.app_preference_key_sync;
    }

    @Override
    public final String getTitle() {
        return this.mResources.getString(R.string.bro_settings_main_sync);
    }

    @Override
    public final String getValue() {
        return this.mResources.getString(R.string.bro_settings_main_sync_enabled);
    }

    @Override
    public final boolean isVisible() {
        return Config.canShowSyncUi();
    }

    @Override
    public final boolean isSelected() {
        // The result of Config.isBrowser() is not used; isSelected returns false in every case.
        Config.isBrowser();
        return false;
    }
}
