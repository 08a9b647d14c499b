// Stand-in for the payment kit's own 3-D Secure page view (the billing service's client UI, not rebuilt):
// it shows nothing and loads no page, so no card check completes and every payment stays unpaid.
package com.yandex.payment.sdk.ui.view;

import android.content.Context;

import com.yandex.payment.sdk.ui.common.YB2FAObservingWebViewFragment;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class Default3DSWebView extends Card3DSWebView {
    public final ExtendedEventReporter eventReporter;
    private boolean isDebug;

    public Default3DSWebView(@NotNull Context context, ExtendedEventReporter eventReporter) {
        super(context);
        this.eventReporter = eventReporter;
    }

    public boolean isDebug() {
        return isDebug;
    }

    @Override
    public void addJavascriptInterface(YB2FAObservingWebViewFragment.YBChallengeObserver observer) {
    }

    @Override
    public void destroy() {
    }

    @Override
    @NotNull
    public Card3DSWebSettings getSettings() {
        return new Card3DSWebSettings() {
        };
    }

    @Override
    public void loadUrl(String url, List trustedUrls, boolean enabled) {
    }

    @Override
    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    @Override
    public void setWebViewClient(@NotNull Card3DSWebViewClient client) {
    }
}
