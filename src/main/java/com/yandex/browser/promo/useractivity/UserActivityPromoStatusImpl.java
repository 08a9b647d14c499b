/*
 * Holds an injected ClidProviderHolder as launchTimeInfoProvider; the shown code only stores it.
 */
package com.yandex.browser.promo.useractivity;

import androidx.annotation.NonNull;

import com.yandex.browser.root.ClidProviderHolder;

public final class UserActivityPromoStatusImpl {

    @NonNull public final ClidProviderHolder launchTimeInfoProvider;

    public UserActivityPromoStatusImpl(@NonNull final ClidProviderHolder launchTimeInfoProvider) {
        this.launchTimeInfoProvider = launchTimeInfoProvider;
    }
}
