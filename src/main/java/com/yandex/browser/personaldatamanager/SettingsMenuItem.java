/*
 * A preference entry for personal-data settings whose constructor sets its title string and stores
 * the PersonalDataManagerSettingsFragment class in the inherited mFragment field.
 */
package com.yandex.browser.personaldatamanager;

import android.app.Activity;

import com.yandex.browser.preferences.fragments.PersonalDataManagerSettingsFragment;
import com.yandex.browser.preferences.views.ScreenPreference;
import com.yandex.yazeka.R;

public final class SettingsMenuItem extends ScreenPreference {
    public SettingsMenuItem(Activity activity) {
        super(activity);
        setTitle(R.string.bro_personal_data_menu_settings);
        mFragment = PersonalDataManagerSettingsFragment.class;
    }
}
