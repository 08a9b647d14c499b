/*
 * Builds two fixed User-Agent header strings once, when the class loads: one from the SDK version
 * plus the device's manufacturer, model and Android release, and a shorter one for web views.
 */
package com.yandex.passport.common.web;

import android.os.Build;

import java.util.Locale;

public abstract class NetworkUtil {
    public static final String USER_AGENT_HEADER_VALUE;
    public static final String USER_AGENT_WEBVIEW_HEADER_VALUE;

    static {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        // Locale.US keeps the formatting the same whatever the device locale is, and the result
        // goes through removeNonAscii because device build strings may hold arbitrary text.
        USER_AGENT_HEADER_VALUE = RemoveNonAsciiKt.removeNonAscii(String.format(Locale.US, "com.yandex.mobile.auth.sdk/%s (%s %s; Android %s)", new Object[]{"7.50.2.750024597", manufacturer, model, release}));
        // The web-view value carries only the SDK version, with no device details.
        USER_AGENT_WEBVIEW_HEADER_VALUE = RemoveNonAsciiKt.removeNonAscii(String.format(Locale.US, "PassportSDK/%s", new Object[]{"7.50.2.750024597"}));
    }
}
