/*
 * Builds the list of OkHttp interceptor entries for the client on each call: a Brotli decoding
 * interceptor when the BROTLI_ENCODING feature is on, and a proxy interceptor when
 * NetworkDebugFeatures holds one. Each entry pairs an interceptor with an integer that
 * OkInterceptorProvider$Impl receives.
 */
package com.yandex.android.websearch.net;

import com.yandex.browser.config.Features;

import java.util.ArrayList;

import okhttp3.brotli.BrotliInterceptor;

import ru.rustore.sdk.pushclient.n.e;
import ru.yandex.searchplugin.debug.DebugPanel;

public final class InterceptorsProvider {

    public final e delegate;

    public InterceptorsProvider(e delegate) {
        this.delegate = delegate;
    }

    public ArrayList<OkInterceptorProvider$Impl> provideInterceptors() {
        // A fresh list is built per call and may come back empty when neither condition holds.
        ArrayList<OkInterceptorProvider$Impl> res = new ArrayList<>();

        if (Features.BROTLI_ENCODING.isEnabled()) {
            res.add(new OkInterceptorProvider$Impl(BrotliInterceptor.INSTANCE, 1));
        }

        NetworkDebugFeatures$WprProxyViaInterceptor interceptor = NetworkDebugFeatures.INSTANCE.mProxyViaInterceptor;
        if (interceptor != null) {
            res.add(new OkInterceptorProvider$Impl(interceptor, 3));
        }

        ((DebugPanel) this.delegate.b).getClass();

        return res;
    }
}
