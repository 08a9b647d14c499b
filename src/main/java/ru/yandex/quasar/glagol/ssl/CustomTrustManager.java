/*
 * Decides server trust for TLS connections. When strictSSLDisabled is set, both client and server
 * checks return at once and accept anything. Otherwise client certificates are always rejected,
 * and a server chain is passed to each platform X509 trust manager, initialised from the key store
 * the BlockParser supplies. The leaf of each accepted chain is stored in a synchronized set, so
 * later chains with the same leaf skip the full check.
 */
package ru.yandex.quasar.glagol.ssl;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import ru.yandex.json.BlockParser;

import yads.mx$$ExternalSyntheticLambda0;

/**
 * Этот менеджер доверия будет игнорировать проверки доверия, если выбрана опция игнорирования проверки SSL.
 */
public final class CustomTrustManager implements X509TrustManager {
    public final boolean strictSSLDisabled;
    /**
     * Synchronized because one manager can serve concurrent handshakes; lookups rely on
     * X509Certificate equality, which compares encoded forms.
     */
    public final Set cache = Collections.synchronizedSet(new HashSet());
    public final TrustManager[] systemTrustManagers;

    public X509Certificate[] getAcceptedIssuers() {
        return null;
    }

    public CustomTrustManager(BlockParser blakeParser, boolean strictSSLDisabled) {
        TrustManager[] systemTrustManagers;

        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
            // The parser's field is cast to KeyStore and used as the trust source; a null value
            // would make the factory use the platform's default trust store.
            tmf.init((KeyStore) blakeParser.homeCardFactory);
            systemTrustManagers = tmf.getTrustManagers();
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            mx$$ExternalSyntheticLambda0.m((Object) e);
            throw null;
        }

        this.systemTrustManagers = systemTrustManagers;
        this.strictSSLDisabled = strictSSLDisabled;
    }

    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (this.strictSSLDisabled) {
            return;
        }
        throw new CertificateException("Client certificates not supported!");
    }

    // строгая проверка доверия с кешем уже проверенных сертификатов
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (this.strictSSLDisabled) {
            return;
        }
        // Only chain[0], the leaf, is the cache key; a hit accepts the chain without checking its
        // other certificates.
        X509Certificate thumbprint = chain[0];
        if (this.cache.contains(thumbprint)) {
            return;
        }

        // Every system manager must accept; the first CertificateException aborts the loop and
        // leaves the cache unchanged.
        for (TrustManager element : this.systemTrustManagers) {
            ((X509TrustManager) element).checkServerTrusted(chain, authType);
        }

        this.cache.add(chain[0]);
    }
}
