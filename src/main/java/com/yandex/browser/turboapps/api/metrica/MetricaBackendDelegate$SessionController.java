/*
 * Pauses and resumes an AppMetrica reporter session, keyed by mApiKey, as a WebContents is hidden
 * and shown. Each callback fetches the reporter again from the delegate's application context and
 * the key, and does not keep a reference to it.
 */
package com.yandex.browser.turboapps.api.metrica;

import com.yandex.browser.utils.WebContentsShowObserver;

import io.appmetrica.analytics.AppMetrica;

import org.chromium.content_public.browser.WebContents;

public final class MetricaBackendDelegate$SessionController extends WebContentsShowObserver {
    public final MetricaBackendDelegate mDelegate;
    public final String mApiKey;

    public MetricaBackendDelegate$SessionController(MetricaBackendDelegate delegate, WebContents webContents, String apiKey) {
        super(webContents);
        this.mDelegate = delegate;
        this.mApiKey = apiKey;
        // Resumes at once if the page is already visible; otherwise no resume would be sent until
        // the next onShown call.
        if (webContents.isShown()) {
            AppMetrica.getReporter(this.mDelegate.mContext, this.mApiKey).resumeSession();
        }
    }

    @Override
    public final void onHidden() {
        AppMetrica.getReporter(this.mDelegate.mContext, this.mApiKey).pauseSession();
    }

    @Override
    public final void onShown() {
        AppMetrica.getReporter(this.mDelegate.mContext, this.mApiKey).resumeSession();
    }
}
