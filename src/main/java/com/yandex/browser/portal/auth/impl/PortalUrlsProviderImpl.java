/*
 * Supplies the passport URL, portal URL and TLD for the portal account code, choosing a source by
 * whether the browser process is ready. When it is ready, the values come from native calls or the
 * user-country service. Before that, they are built from the config country code and the passport
 * environment subdomain through UrlUtils. As a result, the same method can return different values
 * before and after the browser process is ready.
 */
package com.yandex.browser.portal.auth.impl;

import J.N;

import com.yandex.auth.browser.api.PassportEnvironmentProvider;
import com.yandex.auth.browser.impl.InternalPassportEnvironmentProvider;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.branding.AppBrandPackageBridge;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.loader.BrowserLoadingController;

import kotlin.text.StringsKt;

import org.chromium.chrome.browser.yandex.UserCountryService;

public final class PortalUrlsProviderImpl {
    public final PassportEnvironmentProvider passportEnvironmentProvider;
    public final BrowserLoadingController browserLoadingController;
    public final AppBrandPackageBridge brandPackageBridge;

    public PortalUrlsProviderImpl(BrowserLoadingController browserLoadingController, InternalPassportEnvironmentProvider internalPassportEnvironmentProvider, AppBrandPackageBridge brandPackageBridge) {
        this.browserLoadingController = browserLoadingController;
        this.passportEnvironmentProvider = internalPassportEnvironmentProvider;
        this.brandPackageBridge = brandPackageBridge;
    }

    public final String getPassportUrl() {
        if (browserLoadingController.isBrowserProcessReady()) {
            AppBrandPackageBridge appBrandPackageBridge = this.brandPackageBridge;
            // The getClass() call here only forces a null check on the bridge field, and its
            // result is unused.
            appBrandPackageBridge.getClass();
            return StringsKt.trimEnd((String) N.MwFVip$7(), '/');
        }
        String yandexPassportHostForTld = UrlUtils.getYandexPassportHostForTld(this.passportEnvironmentProvider.getEnvironmentSubdomain(), UrlUtils.getYandexTldForCountry(ConfigCore.getCountryCode()));
        return "https://".concat(yandexPassportHostForTld);
    }

    public final String getTld() {
        // The user-country service is used only once the browser process is ready, and the config
        // country code is used before that.
        return UrlUtils.getYandexTldForCountry(browserLoadingController.isBrowserProcessReady()
                ? UserCountryService.getUserCountry() : ConfigCore.getCountryCode());
    }

    public final String getYandexPortalUrl() {
        if (browserLoadingController.isBrowserProcessReady()) {
            AppBrandPackageBridge appBrandPackageBridge = this.brandPackageBridge;
            appBrandPackageBridge.getClass();
            return "https://" + ((String) N.McQPDfqK());
        }
        // Before the browser process is ready, the URL comes from the configured country code
        // alone.
        return UrlUtils.getYandexPortalUrlForCountry(ConfigCore.getCountryCode());
    }
}
