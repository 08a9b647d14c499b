/*
 * Holds the state needed to open a deferred deep link: the target uri, whether the activity is
 * resumed, and whether the intent has already been sent. trySendIntent launches the main activity
 * with that uri only when all three conditions allow it. This lets it be called both when the link
 * arrives and when the activity resumes, and whichever call happens last does the launch.
 */
package com.yandex.browser.report;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.report.reporter.DeferredDeeplinkReporter;
import com.yandex.browser.root.MainRoot$3;
import com.yandex.iot.alice.di.AliceModule;
import com.yandex.yatagan.Optional;

import io.appmetrica.analytics.DeferredDeeplinkListener;

public final class MetricaDeferredDeeplinkHandler {

    public DeferredDeeplinkListener mDeferredDeeplinkListener;

    public final Application mApplication;

    public final Optional mResumptionNotificationsScheduler;

    public final DeferredDeeplinkReporter mDeferredDeeplinkReporter;

    public Uri mDeeplinkUri;

    public boolean mIntentSent;

    public boolean mUnlocked;

    public MetricaDeferredDeeplinkHandler(Application application, Optional resumptionNotificationsScheduler, DeferredDeeplinkReporter reporter, AliceModule module, MainRoot$3 activity) {

        this.mApplication = application;
        this.mResumptionNotificationsScheduler = resumptionNotificationsScheduler;
        this.mDeferredDeeplinkReporter = reporter;
    }

    public final void trySendIntent() {
        // Sends at most once per handler, because mIntentSent stays true after the first launch
        // and later resumes or links then do nothing.
        if (this.mDeeplinkUri == null || this.mIntentSent || !this.mUnlocked)

            return;

        Intent intent = new Intent(this.mApplication, YandexBrowserMainActivity.class);
        intent.putExtra("ybma_intent_source", "MetricaDeferredDeeplinkHandler");
        intent.setAction("android.intent.action.VIEW");
        intent.setData(this.mDeeplinkUri);
        intent.setFlags(268435456);
        intent.putExtra("finish_on_close", false);
        this.mApplication.startActivity(intent);
        this.mIntentSent = true;
    }
}
