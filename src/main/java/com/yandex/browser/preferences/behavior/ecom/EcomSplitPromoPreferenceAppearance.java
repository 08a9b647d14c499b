/*
 * Fixed key and title for the split promo entry. The entry's enabled state is whatever
 * N.MpGoxcsy() returns each time isEnabled is called, with nothing cached.
 */
package com.yandex.browser.preferences.behavior.ecom;

import J.N;

import android.app.Activity;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.yazeka.R;

public final class EcomSplitPromoPreferenceAppearance implements PreferenceAppearance {
    public final Activity activity;

    @Override
    public int getKeyRes() {
        return R.string.app_preference_key_ecom_split_promo;
    }

    @Override
    public String getTitle() {
        return this.activity.getString(R.string.bro_settings_ecom_split_promo_title);
    }

    @Override
    public boolean isEnabled() {
        return N.MpGoxcsy();
    }

    public EcomSplitPromoPreferenceAppearance(Activity activity) {
        this.activity = activity;
    }
}
