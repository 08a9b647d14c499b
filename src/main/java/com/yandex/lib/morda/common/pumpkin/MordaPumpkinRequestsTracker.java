/*
 * Holds a preferences wrapper, a lazily supplied feature and a request predicate, and records
 * whether the pumpkin may be requested.
 */
package com.yandex.lib.morda.common.pumpkin;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;
import com.yandex.pay.NucErrorHandlerImpl;

public final class MordaPumpkinRequestsTracker {
    public final CommonPreferencesWrapperImpl commonPreferencesWrapper;
    public final Lazy feature;
    public final NucErrorHandlerImpl requestPumpkinPredicate;

    public MordaPumpkinRequestsTracker(CommonPreferencesWrapperImpl commonPreferencesWrapperImpl, Lazy feature, NucErrorHandlerImpl requestPumpkinPredicate) {
        this.commonPreferencesWrapper = commonPreferencesWrapperImpl;
        this.feature = feature;
        this.requestPumpkinPredicate = requestPumpkinPredicate;
    }

    /**
     * Writes through the static CommonPreferences under the fixed key "morda_can_request_pumpkin",
     * not through the stored wrapper. Each call overwrites the previous value, so the last call
     * wins.
     */
    public final void setCanRequestPumpkin(boolean canRequest) {
        CommonPreferences.setBoolean("morda_can_request_pumpkin", canRequest);
    }
}
