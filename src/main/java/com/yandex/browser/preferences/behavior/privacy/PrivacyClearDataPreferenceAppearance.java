/*
 * Supplies the key resource, title and content description for one of six settings entries, chosen
 * by the integer given at construction. Each getter switches on that same integer. Values 0 to 4
 * select the clear data, Chrome store, developer extensions, Opera store and autofill entries, and
 * any other value falls through to the save history entry. The activity is used only to resolve
 * strings.
 */
package com.yandex.browser.preferences.behavior.privacy;

import android.app.Activity;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.yazeka.R;

public final class PrivacyClearDataPreferenceAppearance implements PreferenceAppearance {
    public final Activity mActivity;
    // Selects which preference this appearance describes.
    public final int type;

    /**
     * The index is stored unchecked. For example, 7 is accepted and, like any value outside 0..4
     * including negatives, yields the save history key, title and description.
     */
    public PrivacyClearDataPreferenceAppearance(Activity activity, int i) {
        this.type = i;
        this.mActivity = activity;
    }

    @Override
    public final String getContentDescription() {
        // The case labels here must stay aligned with getKeyRes and getTitle, so that all three
        // getters describe the same entry for a given type.
        switch (this.type) {
            case 0:
                return this.mActivity.getString(R.string.descr_title_clear_data);
            case 1:
                return this.mActivity.getString(R.string.descr_title_extensions_store_chrome);
            case 2:
                return this.mActivity.getString(R.string.descr_title_extensions_developer);
            case 3:
                return this.mActivity.getString(R.string.descr_title_extensions_store_opera);
            case 4:
                return this.mActivity.getString(R.string.descr_title_enable_autofill);
            default:
                return this.mActivity.getString(R.string.descr_title_save_history);
        }
    }

    @Override
    public final int getKeyRes() {
        // Returns a raw resource id rather than a resolved string, so this getter needs no
        // Activity and can be called before the other two.
        switch (this.type) {
            case 0:
                return R.string.app_preference_key_privacy_clear_data;
            case 1:
                return R.string.app_preference_key_extensions_chrome;
            case 2:
                return R.string.app_preference_key_extensions_developer;
            case 3:
                return R.string.app_preference_key_extensions_opera;
            case 4:
                return R.string.app_preference_key_privacy_enable_autofill;
            default:
                return R.string.app_preference_key_privacy_save_history;
        }
    }

    @Override
    public final String getTitle() {
        // The default branch covers every value not listed, so adding a new entry means adding the
        // same case to all three switches, not just this one.
        switch (this.type) {
            case 0:
                return this.mActivity.getString(R.string.bro_settings_main_clear_data);
            case 1:
                return this.mActivity.getString(R.string.bro_settings_main_category_extensions_store_chrome);
            case 2:
                return this.mActivity.getString(R.string.bro_settings_main_category_extensions_developer);
            case 3:
                return this.mActivity.getString(R.string.bro_settings_main_category_extensions_store_opera);
            case 4:
                return this.mActivity.getString(R.string.bro_settings_main_enable_autofill);
            default:
                return this.mActivity.getString(R.string.bro_settings_main_save_browser_history);
        }
    }
}
