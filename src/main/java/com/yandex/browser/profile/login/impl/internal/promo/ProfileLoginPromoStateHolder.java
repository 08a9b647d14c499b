/*
 * Exposes whether the web sign-in promo was dismissed as a StateFlow, seeded from a boolean
 * preference that defaults to false when unset.
 */
package com.yandex.browser.profile.login.impl.internal.promo;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ProfileLoginPromoStateHolder {
    public final MutableStateFlow<Boolean> _isWebSignInPromoDismissedFlow;
    public final StateFlow<Boolean> isWebSignInPromoDismissedFlow;

    public ProfileLoginPromoStateHolder(CommonPreferencesWrapperImpl preferenceWrapper) {
        // The preference is read only here, at construction; later writes to the flow do not come
        // from this code.
        this._isWebSignInPromoDismissedFlow = StateFlowKt.MutableStateFlow(CommonPreferences.getBoolean("profile_login.sign_in_by_web_suggest_dismissed", false));
        // A read-only view of the same flow, so readers see its updates but cannot set it.
        this.isWebSignInPromoDismissedFlow = FlowKt.asStateFlow(this._isWebSignInPromoDismissedFlow);
    }
}
