/*
 * Serves the MetricaBackend mojo interface for one WebContents. Events reported through it go to
 * the AppMetrica reporter for an API key read once at construction. The caller's callback learns
 * whether the event was handed to the reporter.
 */
package com.yandex.browser.turboapps.api.metrica;

import J.N;

import android.text.TextUtils;

import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder;
import com.yandex.browser.turboapps.api.mojom.MetricaBackend;

import io.appmetrica.analytics.AppMetrica;

import org.chromium.content_public.browser.WebContents;
import org.chromium.mojo.system.MojoException;

public final class MetricaBackendImpl implements MetricaBackend {
    public final MetricaBackendDelegate mDelegate;
    public final String mApiKey;

    public MetricaBackendImpl(MetricaBackendDelegate delegate, WebContents webContents) {
        this.mDelegate = delegate;
        // The key is whatever N.Me3sCd$j returns for this WebContents, cast to String, and it
        // stays fixed for the object's lifetime.
        this.mApiKey = (String) N.Me3sCd$j(webContents);
    }

    @Override
    public final void onConnectionError(MojoException mojoException) {
    }

    @Override
    public final void close() {
    }

    @Override
    public final void reportEvent(String eventName, String data, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback) {
        // TextUtils.isEmpty treats null and "" alike, so both skip reporting and answer false. The
        // callback gets true as soon as the event is handed to the reporter, not after any
        // delivery.
        if (!TextUtils.isEmpty(this.mApiKey)) {
            AppMetrica.getReporter(this.mDelegate.mContext, this.mApiKey).reportEvent(eventName, data);
            callback.call(true);
            return;
        }
        callback.call(false);
    }

}
