/*
 * Fixed build identity: package and product identifiers, target native architectures, update
 * channel, version numbers and push-service identifiers. All are literal constants except two
 * derived fields.
 */
package com.yandex.browser.lib;

import com.yandex.browser.BuildConfig;

public final class SearchAppApplicationInfo {
    public static final String applicationId = "com.yandex.yazeka";
    public static final String coreArchPrimary = "arm64";
    public static final String coreArchSecondary = "armeabi-v7a";
    public static final String flavorUpdateChannel = "stable";
    public static final String productName = "yazeka";
    public static final int versionCode = 251207113;
    public static final String staticVersionName = "25.127";
    /**
     * Built from the same literal as versionCode, so the two must be edited together; 251207113
     * becomes "251207113". Being computed, it is not a compile-time constant like the fields
     * above.
     */
    public static final String readableVersionCode = String.valueOf(251207113);
    public static final String syncPushAppId = "com.yandex.yazeka.sync";
    public static final String metricaPushSenderId = "YOUR_FCM_SENDER_ID";
    public static final String metricaPushFcmAppId = "YOUR_FCM_APP_ID";
    public static final String metricaPushFcmApiKey = "YOUR_FCM_API_KEY";
    public static final String metricaPushFcmProjectId = "YOUR_FCM_PROJECT_ID";
    public static final String metricaHmsSenderId = "YOUR_HMS_SENDER_ID";
    /**
     * Taken from BuildConfig, so the locale list follows the build configuration rather than a
     * value fixed here.
     */
    public static final String[] supportedStringLocales = BuildConfig.SUPPORTED_STRING_LOCALES;
}
