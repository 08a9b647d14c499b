/*
 * One appearance class serves two switch rows, chosen by classId. 0 supplies the auto-update row's
 * key, title and description, and every other value supplies the download-confirmation row's. Both
 * variants report themselves as always visible.
 */
package com.yandex.browser.preferences.behavior.common;

import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.yazeka.R;

public final class AutoUpdatePreferenceAppearance implements PreferenceAppearance {
    /**
     * Fixed at construction. Only 0 is told apart, so 1 or any other number selects the
     * download-confirmation texts.
     */
    public final int classId;
    public final Resources resources;

    public AutoUpdatePreferenceAppearance(Resources resources, int i) {
        this.classId = i;
        this.resources = resources;
    }

    @Override
    public String getContentDescription() {
        switch (this.classId) {
            case 0:
                return this.resources.getString(R.string.bro_settings_main_preference_auto_update_description);
            default:
                return this.resources.getString(R.string.descr_title_main_download_file_confirmation);
        }
    }

    @Override
    public int getKeyRes() {
        // Returns a string resource id, not the string itself. Callers resolve it into the
        // preference key.
        switch (this.classId) {
            case 0:
                return R.string.app_preference_key_auto_update;
            default:
                return R.string.app_preference_key_other_download_confirm;
        }
    }

    @Override
    public String getTitle() {
        switch (this.classId) {
            case 0:
                return this.resources.getString(R.string.bro_settings_main_preference_auto_update_title);
            default:
                return this.resources.getString(R.string.bro_settings_redesign_main_download_file_confirmation);
        }
    }

    @Override
    public boolean isVisible() {
        switch (this.classId) {
            case 0:
                return true;
            default:
                return true;
        }
    }
}
