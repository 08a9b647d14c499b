/*
 * Stores the given license utilities in a final field; the application passed alongside it is not
 * kept.
 */
package com.yandex.browser;

import android.app.Application;

import com.yandex.browser.firstscreen.SearchAppLicenseUtils;

public final class GlobalIntentHandler {
    public final SearchAppLicenseUtils mLicenseUtils;

    public GlobalIntentHandler(Application application, SearchAppLicenseUtils searchAppLicenseUtils) {
        this.mLicenseUtils = searchAppLicenseUtils;
    }
}
