/*
 * Describes one of three preferences chosen by classId: 0 is the save-passwords entry, 1 the video
 * summarization entry, and any other value the passwords-list entry. Kinds 0 and 1 read strings
 * through Resources and the default kind through an Activity, so the object given to the
 * constructor must match the kind. No kind is locked, and the summary is the admin message only
 * when PropertyKt.shouldReplaceSummaryIfLocked says so for that lock state, otherwise an empty
 * string.
 */
package com.yandex.browser.preferences.behavior.passman;

import android.app.Activity;
import android.content.res.Resources;

import com.evraro.cookies.PropertyKt;
import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.yazeka.R;

public final class SavePasswordsPreferenceAppearance implements PreferenceAppearance {
    // A Resources instance for the first two kinds, an Activity otherwise.
    public final Object mResources;

    @Override
    public String getTitle() {
        switch(classId) {
            case 0: {
                // Casting to the wrong type for the kind throws ClassCastException, here and in
                // getSummary alike.
                return ((Resources) this.mResources).getString(R.string.bro_settings_main_password_manager);
            }
            case 1: {
            return ((Resources) this.mResources).getString(R.string.app_preference_video_summarization_title);
            } default: {
            return ((Activity) this.mResources).getString(R.string.bro_settings_passman_passwords_list);
            }
        }
    }

    @Override
    public String getSummary() {
        String string;
        switch(classId) {
            case 0: {
                // The lock state is passed through the PropertyKt helper instead of being used
                // directly, so the helper decides whether the admin message replaces the summary.
                if (PropertyKt.shouldReplaceSummaryIfLocked(isLocked())) {
                    string = ((Resources) this.mResources).getString(R.string.bro_controlled_by_admin_message);
                } else {
                    string = "";
                }
                return string;
            }
            case 1: {
        if (PropertyKt.shouldReplaceSummaryIfLocked(isLocked())) {
            string = ((Resources) this.mResources).getString(R.string.bro_controlled_by_admin_message);
        } else {
            string = "";
        }
        return string;
            } default: {
            if (PropertyKt.shouldReplaceSummaryIfLocked(isLocked())) {
            string = ((Activity) this.mResources).getString(R.string.bro_controlled_by_admin_message);
            } else {
            string = "";
            }
            return string;
            }
        }
    }

    @Override
    public boolean isLocked() {
        // Every branch returns false, so getSummary always hands false to the helper.
        switch(classId) {
            case 0: {
                return false;
            }
            case 1: {
        return false;
            } default: {
            return false;
            }
        }
    }

    @Override
    public int getKeyRes() {
        // Each kind maps to its own key resource; any value other than 0 and 1 gets the
        // passwords-list key.
        switch(classId) {
            case 0: {
                return R.string.app_preference_key_passman_save_passwords;
            }
            case 1: {
            return R.string.app_preference_key_video_summarization;
            } default: {
            return R.string.app_preference_key_passman_passwords_list;
            }
        }
    }

    // Selects which preference this appearance describes.
    public final int classId;
    public SavePasswordsPreferenceAppearance(Object resources, int id) {
        classId = id;
        mResources = resources;
    }
}
