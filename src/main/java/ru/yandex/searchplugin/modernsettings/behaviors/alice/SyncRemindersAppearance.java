/*
 * Describes one of two settings rows, chosen by variant: 0 gives reminders sync and any other
 * value gives the profile login entry. A single Object field holds a SyncRemindersSettingStrategy
 * for variant 0 and a ProfileLoginAccountModel otherwise, so callers must pair the constructor's
 * strategy argument with the variant. Key and title come from fixed resources, while the summary
 * is recomputed on each call from the current sync state or sign-in status.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.alice;

import android.content.res.Resources;

import coil.util._SvgUtils;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.preferences.RemotePreferenceHolder$State;
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel;
import com.yandex.browser.reminders.sync.SyncRemindersSettingStrategy;
import com.yandex.yazeka.R;

public final class SyncRemindersAppearance implements PreferenceAppearance {
    // 0: reminders sync preference; otherwise: profile login preference.
    public final int variant;
    public final Resources mResources;
    /**
     * Despite its name, this holds a ProfileLoginAccountModel whenever variant is not 0;
     * getSummary casts it according to the variant.
     */
    public final Object mSyncRemindersSettingStrategy;

    public SyncRemindersAppearance(Resources resources, Object strategy, int variant) {
        this.variant = variant;
        this.mResources = resources;
        this.mSyncRemindersSettingStrategy = strategy;
    }

    @Override
    public final int getKeyRes() {
        switch (this.variant) {
            case 0:
                return R.string.app_preference_key_sync_reminders;
            default:
                return R.string.app_preference_key_profile;
        }
    }

    @Override
    public final String getTitle() {
        switch (this.variant) {
            case 0:
                return this.mResources.getString(R.string.settings_reminders_sync_title);
            default:
                return this.mResources.getString(R.string.profile_login_settings_item_title);
        }
    }

    @Override
    public final String getSummary() {
        switch (this.variant) {
            case 0: {
                int syncStatusStringRes;
                // Only REQUEST_IN_PROGRESS selects the in-progress text; every other state that
                // retrieve() returns falls through to the plain description.
                if (((SyncRemindersSettingStrategy) this.mSyncRemindersSettingStrategy).retrieve()
                        == RemotePreferenceHolder$State.REQUEST_IN_PROGRESS) {
                    syncStatusStringRes = R.string.settings_reminders_sync_in_progress_desc;
                } else {
                    syncStatusStringRes = R.string.settings_reminders_sync_desc;
                }
                return this.mResources.getString(syncStatusStringRes);
            }
            default: {
                int loginStatusStringRes;
                // A signed-in account selects the logged-in subtitle and anything else the
                // logged-out one. If variant is 1 but the field holds a strategy object, this cast
                // throws ClassCastException.
                if (_SvgUtils.isSignedIn((ProfileLoginAccountModel) this.mSyncRemindersSettingStrategy)) {
                    loginStatusStringRes = R.string.profile_login_settings_item_subtitle_logged_in;
                } else {
                    loginStatusStringRes = R.string.profile_login_settings_item_subtitle_logged_out;
                }
                return this.mResources.getString(loginStatusStringRes);
            }
        }
    }
}
