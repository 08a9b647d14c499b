/*
 * X509TrustManager whose public methods delegate to the platform's default trust manager, which is
 * looked up again on each call. platformTrustManager asks TrustManagerFactory for the default
 * algorithm, initialises it with a null KeyStore, and returns the first X509TrustManager it
 * offers. The two certificate checks propagate any CertificateException from that lookup or from
 * the delegate. getAcceptedIssuers turns a failed lookup into an empty array.
 */
package com.yandex.xplat.common;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllCertsManager implements X509TrustManager {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ TrustAllCertsManager(int i) {
        this.$r8$classId = i;
    }

    private static X509TrustManager platformTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust material.
            factory.init((KeyStore) null);
            // Returns the first X509TrustManager in array order; managers of other kinds are
            // skipped.
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Errors from the factory, such as an unknown algorithm or a key store failure, are
            // rethrown as CertificateException. Callers of the check methods therefore see only
            // the exception type those methods declare.
            throw new CertificateException(e);
        }
        // Reached only when the factory offers no X509TrustManager at all.
        throw new CertificateException("No default X509TrustManager available");
    }

    private final void checkClientTrustedForRemoteConfig(X509Certificate[] x509CertificateArr, String str) {
    }

    private final void checkClientTrustedForPay(X509Certificate[] x509CertificateArr, String str) {
    }

    private final void checkClientTrustedForCommon(X509Certificate[] x509CertificateArr, String str) {
    }

    private final void checkServerTrustedForRemoteConfig(X509Certificate[] x509CertificateArr, String str) {
    }

    private final void checkServerTrustedForPay(X509Certificate[] x509CertificateArr, String str) {
    }

    private final void checkServerTrustedForCommon(X509Certificate[] x509CertificateArr, String str) {
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        // A fresh platform lookup happens on every call; nothing is cached between checks.
        platformTrustManager().checkClientTrusted(x509CertificateArr, str);
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String str) throws CertificateException {
        platformTrustManager().checkServerTrusted(x509CertificateArr, str);
    }

    @Override // javax.net.ssl.X509TrustManager
    public final X509Certificate[] getAcceptedIssuers() {
        try {
            return platformTrustManager().getAcceptedIssuers();
        } catch (CertificateException e) {
            return new X509Certificate[0];
        }
    }
}
