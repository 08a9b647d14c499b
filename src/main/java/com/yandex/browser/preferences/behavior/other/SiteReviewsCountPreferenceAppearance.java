/*
 * Maps an integer appearance type to a preference key and a title for five suggest and omnibox
 * switches. Types 0 to 3 each have their own case, and every other value falls to the
 * full-history-in-suggest entry in both methods, so the two switches always agree.
 */
package com.yandex.browser.preferences.behavior.other;

import android.app.Activity;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

public final class SiteReviewsCountPreferenceAppearance implements PreferenceAppearance {

    // Selects which preference this appearance describes.
    public final int mAppearanceType;
    public final Activity mActivity;

    public SiteReviewsCountPreferenceAppearance(Activity activity, int appearanceType) {
        mAppearanceType = appearanceType;
        mActivity = activity;
    }

    @Override
    public int getKeyRes() {
        // Any value other than 0 to 3, negative numbers included, picks the full-history key; for
        // example type 7 gives settings_key_show_history_in_suggest.
        switch (mAppearanceType) {
            case 0:
                return R.string.app_preference_key_omnibox_reviews_counter;
            case 1:
                return R.string.app_preference_key_alice_history_in_suggest;
            case 2:
                return R.string.app_preference_key_alice_in_bro_suggest_omnibox_auto_priority;
            case 3:
                return R.string.app_preference_key_history_of_searches_in_suggest;
            default:
                return R.string.settings_key_show_history_in_suggest;
        }
    }

    @Override
    public String getTitle() {
        switch (mAppearanceType) {
            case 0: {
                final int titleRes;
                // The feature flag is read on each call, so the type 0 title can switch between
                // the reviews and comments wording without building a new appearance.
                if (Features.WEBSITE_REVIEWS.isEnabled()) {
                    titleRes = R.string.bro_settings_omnibox_reviews_counter;
                } else {
                    titleRes = R.string.bro_settings_omnibox_comments_counter;
                }
                return mActivity.getString(titleRes);
            }
            case 1:
                return mActivity.getString(R.string.preference_alice_history_in_suggest_title);
            case 2:
                return mActivity.getString(R.string.preference_alice_in_bro_suggest_omnibox_auto_priority_title);
            case 3:
                return mActivity.getString(R.string.preference_history_of_searches_in_suggest_title);
            default:
                return mActivity.getString(R.string.preference_full_history_in_suggest_title);
        }
    }
}
