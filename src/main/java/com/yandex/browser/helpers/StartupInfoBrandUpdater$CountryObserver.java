/*
 * Single observer class that sends country-change callbacks to one of four owners held in outer,
 * chosen by classId. Variant 0 refreshes a StartupInfoBrandUpdater's brand package when the flag
 * is false. Variant 1 reloads a CountryInfoKeeper's data and refreshes the brand package only if
 * the country code changed. Variant 2 rebuilds an EmbeddedDefaultsProvider's resources. Any other
 * id updates a SearchNotificationLauncher notification.
 */
package com.yandex.browser.helpers;

import android.text.TextUtils;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.branding.AppBrandPackageBridge;
import com.yandex.browser.country.CountryInfoKeeper;
import com.yandex.browser.dashboard.defaults.EmbeddedDefaultsProvider;
import com.yandex.browser.notifications.search.SearchNotificationLauncher;

import org.chromium.chrome.browser.yandex.UserCountryService;
import org.chromium.chrome.browser.yandex.UserCountryService$IUserCountryServiceObserver;

public final class StartupInfoBrandUpdater$CountryObserver implements UserCountryService$IUserCountryServiceObserver {
    public final int classId;
    public final Object outer;

    public StartupInfoBrandUpdater$CountryObserver(Object obj, int i) {
        this.classId = i;
        this.outer = obj;
    }

    @Override // org.chromium.chrome.browser.yandex.UserCountryService$IUserCountryServiceObserver
    public final void onUserCountryChanged(boolean z) {
        switch (this.classId) {
            case 0:
                if (!z) {
                    ((StartupInfoBrandUpdater) this.outer).mBrandPackageBridge.updateBrandPackage();
                    return;
                }
                return;
            case 1:
                CountryInfoKeeper countryInfoKeeper = (CountryInfoKeeper) this.outer;
                // The old code is captured before updateCountryData so the comparison can detect a
                // change. TextUtils.equals treats two nulls as equal.
                String str = countryInfoKeeper.mCountryCode;
                countryInfoKeeper.updateCountryData(z);
                if (!TextUtils.equals(str, countryInfoKeeper.mCountryCode)) {
                    ((AppBrandPackageBridge) countryInfoKeeper.mBrandPackageBridgeLazy.get()).updateBrandPackage();
                    return;
                }
                return;
            case 2:
                EmbeddedDefaultsProvider embeddedDefaultsProvider = (EmbeddedDefaultsProvider) this.outer;
                // The rebuild is skipped only when the previous country was reliable and z is
                // false. For example, reliable before with z false does nothing, and z true always
                // rebuilds.
                if (!embeddedDefaultsProvider.isOldMccWasReliable || z) {
                    embeddedDefaultsProvider.isOldMccWasReliable = UserCountryService.isUserCountryReliable();
                    // Uses the service MCC once the service is initialized, and otherwise the
                    // stored serp_country_mcc preference, which may be null.
                    embeddedDefaultsProvider.buildResources(UserCountryService.sIsInitialized ? UserCountryService.getMcc() : CommonPreferences.getStringImpl("serp_country_mcc", null));
                    return;
                }
                return;
            default:
                ((SearchNotificationLauncher) this.outer).updateNotification();
                return;
        }
    }
}
