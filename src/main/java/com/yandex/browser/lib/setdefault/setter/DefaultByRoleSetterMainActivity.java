/*
 * Chooses between the system role request and a fallback setter, and sends every call to the
 * fallback once a role request has returned. makeDefault records stage 2 in the shared progress
 * when a request starts, and onActivityResult marks the request as shown and resets that progress.
 */
package com.yandex.browser.lib.setdefault.setter;

import android.content.Intent;

import com.yandex.browser.base.lifecycle.ActivityResult;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.lib.setdefault.api.setter.DefaultSetter;

/**
 * Controls the default role request process.
 * Delegates the makeDefault requests to fallbackSetter if the request has already been shown or cannot be shown.
 */
public final class DefaultByRoleSetterMainActivity implements DefaultSetter, ActivityResult {
    public final DefaultByRoleSetter mDefaultByRoleSetter;
    public final BaseDefaultSetter fallbackSetter;
    public final SettingProcessProgress progress;

    public DefaultByRoleSetterMainActivity(DefaultByRoleSetter defaultByRoleSetter, BaseDefaultSetter baseDefaultSetter,
                                           SettingProcessProgress settingProcessProgress) {
        mDefaultByRoleSetter = defaultByRoleSetter;
        fallbackSetter = baseDefaultSetter;
        progress = settingProcessProgress;
    }

    @Override
    public final void makeDefault() {
        // After a role request has returned, this flag stays true and every later call goes
        // straight to the fallback.
        if (CommonPreferences.getBoolean("setdefault_android_q_shown", false)) {
            fallbackSetter.makeDefault();
            return;
        }

        // 0: role not available, 2: role requested
        int result = mDefaultByRoleSetter.requestRole(true);
        // Result 1, role already held, does nothing: no fallback and no stage change.
        if (0 == result) {
            fallbackSetter.makeDefault();
        } else if (2 == result) {
            progress.goToNewStageOrReset(2);
        }
    }

    @Override
    public final void makeDefaultWithSettings() {
        fallbackSetter.makeDefaultWithSettings();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any answer to request 12, granted or not, sets the flag and clears the progress.
        if (requestCode == 12) {
            CommonPreferences.setBoolean("setdefault_android_q_shown", true);
            progress.reset();
        }
    }
}
