/*
 * Chooses the URL to return to after authentication. A non-empty retpath query parameter wins,
 * then a feature-configured base URL, then an id. host built from the top-level domain.
 */
package com.yandex.browser.alicekit;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.images.ImagesLogger;

public final class AppInstallReferrerParamProvider {
    public final Application mApplication;

    public AppInstallReferrerParamProvider(Application application) {
        this.mApplication = application;
    }

    public String getRedirectUrl(Uri uri, String tld) {
        String queryParameter = uri != null ? uri.getQueryParameter("retpath") : null;
        if (!TextUtils.isEmpty(queryParameter)) {
            return queryParameter;
        }
        Feature feature = Features.AUTH_OVERRIDE_FALLBACK_RETPATH;
        // When the feature is on, the uri's scheme and the tld are ignored. The lang parameter is
        // appended only if add_lang is configured true.
        if (feature.isEnabled()) {
            Uri.Builder buildUpon = Uri.parse(ConfigCore.getParam_ErsxzFM(feature, "base_url", "")).buildUpon();
            if (ConfigCore.getParam_gJ3kvFI(feature, "add_lang", false)) {
                buildUpon.appendQueryParameter("lang", ImagesLogger.getCurrentDeviceLocale(this.mApplication).getLanguage());
            }
            return buildUpon.build().toString();
        }
        String scheme = "https";
        // A null uri, or one without a scheme, keeps the "https" default.
        String uriScheme = uri != null ? uri.getScheme() : scheme;
        if (uriScheme != null) {
            scheme = uriScheme;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(scheme);
        sb.append("://");
        sb.append("id.");
        sb.append(UrlUtils.getYandexHostForTld(tld));
        return sb.toString();
    }
}
