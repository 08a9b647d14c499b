/*
 * Applies a stored Uri to the value passed to accept, choosing the action by an integer type. Type
 * 0 reports the link as an app open through AppMetrica. Type 1 sets the link as the url of an
 * RTErrorDelegate. Any other type sets the url and also records the host.
 */
package com.yandex.browser.report;

import android.net.Uri;

import androidx.core.util.Consumer;

import com.yandex.browser.report.metrica.initialization.MetricaWrapper;
import com.yandex.browser.report.realtime.RTErrorDelegate;

import io.appmetrica.analytics.AppMetrica;

import com.yandex.browser.report.realtime.RTAdditionalInfo;

public final class MetricaDeepLinkReporterConsumer implements Consumer {
    public final int mType;
    public final Uri uri;

    public MetricaDeepLinkReporterConsumer(int i, Uri uri) {
        this.mType = i;
        this.uri = uri;
    }

    @Override
    public void accept(Object val) {
        // The object must match the type: a MetricaWrapper for type 0 and an RTErrorDelegate
        // otherwise, or the cast fails.
        switch(mType) {
            case 0:
                MetricaWrapper wrapper = (MetricaWrapper) val;
                String link = uri.toString() ;
                wrapper.getClass();
                AppMetrica.reportAppOpen(link);
                break;
            case 1:
                ((RTErrorDelegate) val).url = uri.toString();
                break;
            default:
                RTErrorDelegate nodeDelegate = (RTErrorDelegate) val;
                Uri uri = this.uri;
                nodeDelegate.url = uri.toString();
                RTAdditionalInfo nodeAdditional = nodeDelegate.additional;
                String host = uri.getHost();
                // A Uri with no host, such as an opaque one, gets its url set but no host field.
                if (host != null) {
                    nodeAdditional.put(host, 0, "host");
                }
                break;
        }
    }
}
