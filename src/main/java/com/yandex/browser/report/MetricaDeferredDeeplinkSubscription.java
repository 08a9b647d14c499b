/*
 * Connects activity lifecycle events to the deferred deep link handler. On native create it
 * registers one AppMetrica deferred deep link listener, and pause and resume set and clear the
 * handler's unlocked flag. When the link arrives, the listener stores it in preferences, logs it,
 * schedules a resumption notification if a scheduler is present, and passes any target uri to the
 * handler. The handler opens that uri only while the activity is resumed.
 */
package com.yandex.browser.report;

import android.net.Uri;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.resumption.notifications.ResumptionNotificationsScheduler;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResumeWithNative;
import com.yandex.report.ReportManager;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.DeferredDeeplinkListener;

import kotlin.text.StringsKt;

public final class MetricaDeferredDeeplinkSubscription implements ActivityCreateWithNative, ActivityPauseResumeWithNative {

    public final MetricaDeferredDeeplinkHandler mMetricaDeferredDeeplinkHandler;

    public MetricaDeferredDeeplinkSubscription(MetricaDeferredDeeplinkHandler metricaDeferredDeeplinkHandler, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mMetricaDeferredDeeplinkHandler = metricaDeferredDeeplinkHandler;
        // Registering in the constructor means lifecycle callbacks start as soon as the object is
        // built.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityCreateWithNative(Bundle savedInstanceState) {
        MetricaDeferredDeeplinkHandler deeplinkHandler = mMetricaDeferredDeeplinkHandler;

        // A listener that is already set means the request was already made, so a recreated
        // activity does not request the link again.
        if (deeplinkHandler.mDeferredDeeplinkListener != null)
            return;

        deeplinkHandler.mDeferredDeeplinkListener = new DeferredDeeplinkListener() {

            @Override
            public void onDeeplinkLoaded(String str) {
                Uri parse = Uri.parse(str);
                MetricaDeferredDeeplinkHandler metricaDeferredDeeplinkHandler = mMetricaDeferredDeeplinkHandler;
                metricaDeferredDeeplinkHandler.getClass();
                String uri = parse.toString();
                CommonPreferences.setString("referrer_uri", uri);
                ReportManager.getReporter("main").logEvent("metrica deeplink received", "uri", uri);
                String scheme = parse.getScheme();
                // A scheme containing yandexbrowser-open-url makes the link itself the target.
                // Otherwise the target comes from the url query parameter, and it stays null when
                // that parameter is absent. For example, a link whose url parameter holds a page
                // address targets that page.
                Uri parse2 = (scheme == null || !StringsKt.contains(scheme, "yandexbrowser-open-url", false)) ? null : parse;
                if (parse2 == null) {
                    String queryParameter = parse.getQueryParameter("url");
                    if (queryParameter != null) {
                        parse2 = Uri.parse(queryParameter);
                    }
                }
                Object obj = metricaDeferredDeeplinkHandler.mResumptionNotificationsScheduler.value;
                if (obj != null) {
                    Uri uri2 = parse2;

                    // The scheduler falls back to the raw link when no target was found, so it is
                    // called whenever it is present.
                    if (uri2 == null)
                        uri2 = parse;

                    ResumptionNotificationsScheduler resumptionNotificationsScheduler = (ResumptionNotificationsScheduler) obj;
                    resumptionNotificationsScheduler.schedule(uri2);
                }
                // Only a found target is opened; a link without one is stored and logged but never
                // launched.
                if (parse2 != null) {
                    metricaDeferredDeeplinkHandler.mDeeplinkUri = parse2;
                    metricaDeferredDeeplinkHandler.trySendIntent();
                }
            }

            @Override
            public void onError(DeferredDeeplinkListener.Error error, String str) {
                error.toString();
            }
        };

        AppMetrica.requestDeferredDeeplink(deeplinkHandler.mDeferredDeeplinkListener);
    }

    @Override
    public final void onActivityPauseWithNative() {
        // Pausing blocks launches until the next resume.
        mMetricaDeferredDeeplinkHandler.mUnlocked = false;
    }

    @Override
    public final void onActivityResumeWithNative() {
        // Resuming retries the launch, which covers a link that arrived while the activity was
        // paused.
        mMetricaDeferredDeeplinkHandler.mUnlocked = true;
        mMetricaDeferredDeeplinkHandler.trySendIntent();
    }
}
