/*
 * Runs once on the deferred browser start after isFirstStart is set. It then makes the stored zen
 * feed preference match whether the INTERNATIONAL_APP feature hides the feed for the current
 * country code.
 */
package com.yandex.browser.featurepreferences.internal;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.ForceSpotterOff;
import com.yandex.browser.deferredstart.DeferredActivityStartWithoutDestroy;

public final class FeaturePreferencesController implements DeferredActivityStartWithoutDestroy {

    /**
     * The caller must set this to true before the deferred start. It is cleared before the update,
     * so each true setting causes at most one update.
     */
    public boolean isFirstStart;

    @Override
    public void onDeferredBrowserStart() {
        if (this.isFirstStart) {
            this.isFirstStart = false;
            updatePreferencesIfNecessary();
        }
    }

    public final void updatePreferencesIfNecessary() {
        ForceSpotterOff feature = Features.INTERNATIONAL_APP;
        boolean areZenFeedsUnavailableByCountry = feature.isEnabled() && feature.countries_FT4LJmA("hide_zen_feed").contains(ConfigCore.getCountryCode());
        // -255 is the sentinel meaning no stored value.
        int value = CommonPreferences.getInt("featurepreferences.user_zen_feed_preference", -255);
        // Example: if the country is in the hide list and nothing is stored, 0 is written. If the
        // country is not listed and a value is stored, the key is removed and reads as -255 again.
        // Every other case leaves the preference untouched.
        if (value == -255 && areZenFeedsUnavailableByCountry) {
            CommonPreferences.setInt(0, "featurepreferences.user_zen_feed_preference");
        } else if (value != -255 && !areZenFeedsUnavailableByCountry) {
            CommonPreferences.remove("featurepreferences.user_zen_feed_preference");
        }
    }
}
