/*
 * Handles AppsFlyer deep-link results, acting only when the status is FOUND. It first decides
 * whether the link is a retargeting one, and if so passes the click event to the conversion
 * listener as conversion data. It then opens the main activity with the deep-link value when that
 * value parses to a URI with a scheme. Finally it logs a "main" reporter event with process
 * uptime, first-start state and the link.
 */
package com.yandex.browser.appsflyer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.yandex.browser.AppActivityIntentsProvider;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.browser.utils.InstallationStateMonitor;
import com.yandex.browser.utils.SystemClock;
import com.yandex.iot.qr.core.QrDataKt;
import com.yandex.report.ReportManager;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class AppsFlyerDeepLinkListener implements DeepLinkListener {
    public final Context applicationContext;
    public final AppsFlyerConversionListenerImpl appsFlyerConversionListener;
    public final InstallationStateMonitor installationStateMonitor;
    public final AppActivityIntentsProvider intentsProvider;
    public final SystemClock clock;

    public AppsFlyerDeepLinkListener(SystemClock clock,
                                     InstallationStateMonitor installationStateMonitor,
                                     AppsFlyerConversionListenerImpl appsFlyerConversionListener,
                                     AppActivityIntentsProvider intentsProvider,
                                     Context applicationContext
    ) {
        this.clock = clock;
        this.installationStateMonitor = installationStateMonitor;
        this.appsFlyerConversionListener = appsFlyerConversionListener;
        this.intentsProvider = intentsProvider;
        this.applicationContext = applicationContext;
    }

    @Override
    public void onDeepLinking(DeepLinkResult deepLinkResult) {
        if (deepLinkResult.getStatus() != DeepLinkResult.Status.FOUND) {
            return;
        }

        DeepLink deepLink = deepLinkResult.getDeepLink();
        boolean isRetargeting = false;
        final String stringValue = deepLink.getStringValue("is_retargeting");
        // Strict parsing accepts only "true" or "false", so a value such as "1" yields null and
        // triggers the fallback below.
        Boolean parsedValue = stringValue != null ? StringsKt.toBooleanStrictOrNull(stringValue) : null;
        if (parsedValue != null) {
            isRetargeting = parsedValue;
        } else {
            // Fall back to the flag in the query of the original link.
            String link = deepLink.getStringValue("link");
            if (link != null) {
                try {
                    // The link is URL-decoded before parsing so an encoded query can be read. Any
                    // exception here, such as a malformed escape, is swallowed and leaves
                    // isRetargeting false.
                    String decode = URLDecoder.decode(link, "UTF-8");
                    Uri parse = Uri.parse(decode);
                    String queryParameter = parse.getQueryParameter("is_retargeting");
                    Boolean b = null;
                    if (queryParameter != null) {
                        b = StringsKt.toBooleanStrictOrNull(queryParameter);
                    }
                    // A missing or non-boolean query parameter counts as not retargeting.
                    isRetargeting = b != null ? b : false;
                } catch (Exception ignored) {
                }
            }
        }
        if (isRetargeting) {
            // The click event is flattened to a string map so it can go through the same path as
            // ordinary conversion data.
            LinkedHashMap stringMap = QrDataKt.toStringMap(deepLink.getClickEvent());
            appsFlyerConversionListener.onConversionDataSuccess(stringMap);
        }

        String deepLinkValue = deepLink.getDeepLinkValue();
        if (deepLinkValue != null) {
            final Uri deepLinkUri = Uri.parse(deepLinkValue);
            // A value without a scheme, such as "home", is not opened, but it is still logged
            // below.
            if (deepLinkUri.getScheme() != null) {
                Intent intent = intentsProvider.getMainActivityIntent().setData(deepLinkUri).setAction(Intent.ACTION_VIEW);
                DaggerKt.tryStartActivityNewTask(applicationContext, intent);
            }

            // Milliseconds since process start on the uptime clock. For example, now 12000 minus a
            // start of 10000 gives 2000.
            final Long uptime = android.os.SystemClock.uptimeMillis() - android.os.Process.getStartUptimeMillis();
            final Boolean isFirstStart = installationStateMonitor.isFirstStart();
            final Map<String, Object> eventMap =
                    MapsKt.mapOf(new Pair<>("app uptime", uptime),
                            new Pair<>("is first start", isFirstStart),
                            new Pair<>("link", deepLinkValue));
            // Logged whenever a deep-link value exists, whether or not an activity was started.
            ReportManager.getReporter("main").logEvent("appsFlyer deeplink received", eventMap);
        }
    }
}
