/*
 * Describes one of three switch preferences, chosen by the integer type: 0 is tab-group cloud
 * sync, 1 is autotranslation, and any other value is image autotranslation. Every getter switches
 * on that same type to pick its key, title and content description. The second constructor
 * argument has to match the type: a Lazy yielding a SyncManagerImpl for type 0, and a
 * PreferenceHolder holding a Boolean otherwise, or isEnabled fails on the cast.
 */
package com.yandex.browser.preferences.behavior.other;

import android.content.res.Resources;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.sync.SyncManager;
import com.yandex.browser.sync.SyncManagerImpl;
import com.yandex.yazeka.R;

import org.chromium.components.signin.ChromeSigninController;

public final class TabGroupNewCloudyPreferenceAppearance implements PreferenceAppearance {

    // Selects which preference this appearance describes.
    public final int mAppearanceType;
    public final Resources mResources;
    // A sync manager provider for type 0, a PreferenceHolder otherwise.
    public final Object mTabGroupSyncManager;

    public TabGroupNewCloudyPreferenceAppearance(
            Resources resources,
            Object syncManagerProvider,
            int appearanceType) {
        mAppearanceType = appearanceType;
        mResources = resources;
        mTabGroupSyncManager = syncManagerProvider;
    }

    @Override
    public int getKeyRes() {
        // Any value other than 0 or 1, negatives included, takes the image-autotranslation branch,
        // and the other getters follow the same rule.
        switch (mAppearanceType) {
            case 0:
                return R.string.app_preference_key_tab_groups_new_cloudy;
            case 1:
                return R.string.app_preference_key_translator_enable_autotranslation;
            default:
                return R.string.app_preference_key_translator_enable_images_autotranslation;
        }
    }

    @Override
    public String getTitle() {
        switch (mAppearanceType) {
            case 0:
                return mResources.getString(R.string.bro_settings_tab_group_new_cloudy_v2);
            case 1:
                return mResources.getString(R.string.bro_settings_enable_autotranslation);
            default:
                return mResources.getString(R.string.bro_settings_enable_images_autotranslation);
        }
    }

    @Override
    public String getContentDescription() {
        switch (mAppearanceType) {
            case 0:
                return mResources.getString(R.string.descr_title_tab_group_new_cloudy_v2);
            case 1:
                return mResources.getString(R.string.descr_settings_enable_autotranslation);
            default:
                return mResources.getString(R.string.descr_settings_enable_images_autotranslation);
        }
    }

    @Override
    public boolean isEnabled() {
        switch (mAppearanceType) {
            case 0:
                ChromeSigninController.get();
                // Because of the short-circuit, the Lazy's get is only called when the user is
                // signed in; when signed out the result is false.
                return ChromeSigninController.isSignedIn()
                        && ((SyncManagerImpl) (SyncManager) ((Lazy) mTabGroupSyncManager)
                                .get()).isTabsAndGroupsSyncEnabled();
            case 1:
                // Enabled state here is just the stored Boolean; a null or non-Boolean value
                // throws when unboxed or cast.
                return (Boolean) ((PreferenceHolder) mTabGroupSyncManager).retrieve();
            default:
                return (Boolean) ((PreferenceHolder) mTabGroupSyncManager).retrieve();
        }
    }
}
