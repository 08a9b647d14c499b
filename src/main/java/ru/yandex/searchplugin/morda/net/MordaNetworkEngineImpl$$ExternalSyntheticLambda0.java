/*
 * Consumer that fills an RTErrorDelegate with details of a failed request. It records the
 * IOException as the stacktrace, adds network info built from the engine's connection strength and
 * an optional downloadTime, and adds the request's host and full URL as referrer.
 * MordaNetworkEngineImpl.logServiceError creates it and hands it to the reporter.
 */
package ru.yandex.searchplugin.morda.net;

import android.net.Uri;

import androidx.core.util.Consumer;

import com.yandex.browser.report.realtime.RTErrorDelegate;
import com.yandex.browser.report.realtime.RTUtils;

import java.io.IOException;

import okhttp3.internal.http.StatusLine;

public final class MordaNetworkEngineImpl$$ExternalSyntheticLambda0 implements Consumer {
    public final /* synthetic */ MordaNetworkEngineImpl f$0;
    public final /* synthetic */ IOException f$1;
    public final /* synthetic */ long f$2;
    public final /* synthetic */ Uri f$3;

    public /* synthetic */ MordaNetworkEngineImpl$$ExternalSyntheticLambda0(MordaNetworkEngineImpl mordaNetworkEngineImpl, IOException iOException, long j, Uri uri) {
        this.f$0 = mordaNetworkEngineImpl;
        this.f$1 = iOException;
        this.f$2 = j;
        this.f$3 = uri;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        RTErrorDelegate rTErrorDelegate = (RTErrorDelegate) obj;
        rTErrorDelegate.setStacktrace(this.f$1);
        StatusLine createNetworkAdditionalInfo = RTUtils.createNetworkAdditionalInfo(this.f$0.mNetworkStateProvider.getConnectionStrength());
        long j = this.f$2;
        // -1 marks an unknown time, so the key is left out; logServiceError passes
        // System.currentTimeMillis() here.
        if (j != -1L) {
            createNetworkAdditionalInfo.put(j, "downloadTime");
        }
        rTErrorDelegate.additional.putAll(createNetworkAdditionalInfo);
        Uri uri = this.f$3;
        // A null URI skips both host and referrer, while a URI without a host still sets the
        // referrer.
        if (uri != null) {
            String host = uri.getHost();
            if (host != null) {
                rTErrorDelegate.additional.put(host, 0, "host");
            }
            rTErrorDelegate.referrer = uri.toString();
        }
    }
}
