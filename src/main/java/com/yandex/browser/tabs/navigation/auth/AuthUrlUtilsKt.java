/*
 * Reads the auth URL pattern once, at class load, from the web-auth redirect feature, leaving it
 * null when that feature is disabled.
 */
package com.yandex.browser.tabs.navigation.auth;

import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;

public abstract class AuthUrlUtilsKt {
    public static final String authPattern;

    static {
        Feature feature = Features.REDIRECT_WEB_AUTH_TO_AM;
        authPattern = feature.isEnabled() ? feature.getStringParam("auth_url_pattern") : null;
    }
}
