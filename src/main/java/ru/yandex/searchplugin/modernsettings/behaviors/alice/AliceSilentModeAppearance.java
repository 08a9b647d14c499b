/*
 * Appearance for one of three settings entries, chosen by selector: 0 and 1 through the first
 * constructor, and 2 through the second. Selectors 0 and 1 are complementary, visible only while
 * dialog mode is on and only while it is off respectively. Any other selector takes the default
 * branch of every getter. That branch shows its entry only for certain manufacturers and only
 * after a stored flag is true.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.alice;

import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;
import ru.yandex.searchplugin.utils.AppRuntimeInfoImpl;

public final class AliceSilentModeAppearance implements PreferenceAppearance {
    public final int classId;
    /**
     * Typed as Object because it holds an AppPreferencesManagerImpl from the first constructor and
     * a UserPreferencesManagerImpl from the second. isVisible casts according to the selector, so
     * the first constructor must be given 0 or 1.
     */
    public final Object appPreferencesManager;
    public final Resources resources;

    public AliceSilentModeAppearance(Resources resources, AppPreferencesManagerImpl appPreferencesManager, int i) {
        this.classId = i;
        this.resources = resources;
        this.appPreferencesManager = appPreferencesManager;
    }

    /**
     * Fixes the selector at 2, which pairs the user preferences manager with the default branch of
     * every getter.
     */
    public AliceSilentModeAppearance(Resources resources, UserPreferencesManagerImpl userPreferencesManager,
            AppRuntimeInfoImpl appRuntimeInfo) {
        this.classId = 2;
        this.resources = resources;
        this.appPreferencesManager = userPreferencesManager;
    }

    @Override
    public final int getKeyRes() {
        switch (this.classId) {
            case 0:
                return R.string.settings_key_silent_mode;
            case 1:
                return R.string.app_preference_voice_search_icon;
            default:
                return R.string.settings_external_browser_enabled;
        }
    }

    @Override
    public final String getSummary() {
        switch (this.classId) {
            case 0:
                return this.resources.getString(R.string.settings_alice_enable_silent_mode_summary);
            case 1:
                return this.resources.getString(R.string.add_voice_search_icon_preference_description);
            default:
                return this.resources.getString(R.string.settings_external_browser_enabled_summary);
        }
    }

    @Override
    public final String getTitle() {
        switch (this.classId) {
            case 0:
                return this.resources.getString(R.string.settings_alice_enable_silent_mode_title);
            case 1:
                return this.resources.getString(R.string.add_voice_search_icon_preference_title);
            default:
                return this.resources.getString(R.string.settings_external_browser_enabled_title);
        }
    }

    @Override
    public final boolean isVisible() {
        switch (this.classId) {
            case 0:
                return ((AppPreferencesManagerImpl) this.appPreferencesManager).isDialogEnabled();
            case 1:
                return !((AppPreferencesManagerImpl) this.appPreferencesManager).isDialogEnabled();
            default:
                // Visible only for manufacturer codes 1 or 2, and only when
                // external_browser_property_changed_manually is stored as true. If that flag was
                // never written, getBoolean returns false and the entry stays hidden.
                int deviceManufacturer = AppRuntimeInfoImpl.getDeviceManufacturer();
                return (deviceManufacturer == 1 || deviceManufacturer == 2) && ((UserPreferencesManagerImpl) this.appPreferencesManager).mSharedPreferences.mSharedPreferences.getBoolean("external_browser_property_changed_manually", false);
        }
    }
}
