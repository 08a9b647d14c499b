/*
 * Configures an OkHttp builder with an SSLContext whose trust managers come from the platform's
 * default TrustManagerFactory. Those managers are created once per instance, when the field
 * initializer runs. Checked exceptions from either JSSE step escape unwrapped through rethrow.
 */
package com.yandex.pay.core.network.ssl;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public final class TrustAllSSLContextCreator implements SSLContextCreator {

    /**
     * The factory is initialised with a null KeyStore, so it uses the system default trust store;
     * this runs before the constructor body.
     */
    public final TrustManager[] trustAllCerts = defaultTrustManagers();

    @Override
    public final OkHttpClient.Builder createSSLConfiguredClient(OkHttpClient.Builder builder) {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            if (sslContext != null) {
                // A null key manager array means no client certificate is offered. The first trust
                // manager must be an X509TrustManager, or the cast below throws and the error is
                // rethrown as is.
                sslContext.init(null, trustAllCerts, new SecureRandom());
                builder.sslSocketFactory(
                    sslContext.getSocketFactory(), (X509TrustManager) trustAllCerts[0]
                );
            }

            return builder;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private static TrustManager[] defaultTrustManagers() {
        try {
            TrustManagerFactory factory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
