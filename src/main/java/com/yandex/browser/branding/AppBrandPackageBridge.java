/*
 * Collects the user country, the brand id and the passport environment subdomain, and hands all
 * three to one native call.
 */
package com.yandex.browser.branding;

import J.N;

import android.content.SharedPreferences;

import com.yandex.auth.browser.api.PassportEnvironmentProvider;
import com.yandex.clid.BrandIdHolder;

import org.chromium.chrome.browser.yandex.UserCountryService;

import javax.inject.Provider;

public final class AppBrandPackageBridge {
    public final Provider mBrandIdHolderLazy;
    public final Provider mPassportEnvironmentProvider;

    public AppBrandPackageBridge(Provider brandIdHolderLazy, Provider passportEnvironmentProvider) {
        this.mBrandIdHolderLazy = brandIdHolderLazy;
        this.mPassportEnvironmentProvider = passportEnvironmentProvider;
    }

    /**
     * Both providers are resolved on each call rather than in the constructor, so the holder and
     * the environment are fetched only when an update runs.
     */
    public final void updateBrandPackage() {
        // The country comes from a static service and does not depend on either provider.
        String userCountry = UserCountryService.getUserCountry();
        BrandIdHolder holder = (BrandIdHolder) this.mBrandIdHolderLazy.get();
        SharedPreferences preferences = holder.getSharedPreferences();
        String brandId = holder.getBrandId();
        // Falls back to the stored brand id when the holder has none
        N.MVtFexAL(userCountry, brandId == null ? preferences.getString("brand_id", "") : brandId, ((PassportEnvironmentProvider) this.mPassportEnvironmentProvider.get()).getEnvironmentSubdomain());
    }
}
