/*
 * A settings entry whose title and target fragment are set from the classId given at construction,
 * once the activity is created.
 */
package com.yandex.browser.passman;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.config.Config;
import com.yandex.browser.preferences.fragments.EncryptionFragment;
import com.yandex.browser.preferences.fragments.PassmanConflictsFragment;
import com.yandex.yazeka.R;

public final class EncryptionSettingsRootPreference extends PassmanRootPreference implements ActivityCreate {

    /**
     * 0 selects the encryption fragment, and any other value selects the conflicts fragment.
     */
    public final int classId;

    public EncryptionSettingsRootPreference(Context context, int classId) {
        super(context);
        this.classId = classId;
    }

    /**
     * Title and fragment are set only here, so this class leaves them unset until the activity is
     * created.
     */
    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        switch (classId) {
            case 0:
                Config.isBrowser();
                setTitle(R.string.bro_settings_main_personal_data_access_confirmation);
                mFragment = EncryptionFragment.class;
                break;

            default:
                setTitle(R.string.bro_settings_encryption_passwords_sync_disabled);
                mFragment = PassmanConflictsFragment.class;
        }
    }
}
