package com.yandex.browser.branding;

import J.N;

import android.content.SharedPreferences;

import com.yandex.auth.browser.api.PassportEnvironmentProvider;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.clid.BrandIdHolder;

import org.chromium.chrome.browser.yandex.UserCountryService;

public final class AppBrandPackageBridge {
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mBrandIdHolderLazy;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mPassportEnvironmentProvider;

    public AppBrandPackageBridge(Yatagan$YazekaAppMainApplicationComponent$ProviderImpl brandIdHolderLazy, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl passportEnvironmentProvider) {
        this.mBrandIdHolderLazy = brandIdHolderLazy;
        this.mPassportEnvironmentProvider = passportEnvironmentProvider;
    }

    /**
     * Pushes the user country, brand id and passport environment subdomain to native. Both
     * providers are resolved on each call, not in the constructor.
     */
    public final void updateBrandPackage() {
        String userCountry = UserCountryService.getUserCountry();
        BrandIdHolder holder = (BrandIdHolder) this.mBrandIdHolderLazy.get();
        // Preferences are read even when the holder already has a brand id. A missing stored id
        // becomes an empty string.
        SharedPreferences preferences = (SharedPreferences) holder.sharedPreferences.getValue();
        String brandId = holder.brandId;
        // Falls back to the stored brand id when the holder has none
        N.MVtFexAL(userCountry, brandId == null ? preferences.getString("brand_id", "") : brandId, ((PassportEnvironmentProvider) this.mPassportEnvironmentProvider.get()).getEnvironmentSubdomain());
    }
}
