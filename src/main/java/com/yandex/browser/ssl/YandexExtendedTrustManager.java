/*
 * Builds the custom trust manager once, in the constructor: the provider's byte arrays are parsed
 * by TrustUtilKt.extractCertificateFromBytes, the certificates that parse are put into a fresh
 * in-memory key store, and a trust manager built from that store is kept next to the platform one.
 * Both managers come from createTrustManager and never change after construction. The Socket and
 * SSLEngine variants hand their checks to Api24Impl, with the same fallback order as the plain
 * server check. If no certificate parses, the custom manager stays null and every check goes to
 * the platform manager alone.
 */
package com.yandex.browser.ssl;

import java.io.IOException;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Checks a chain against the platform's trust manager first and, for servers, against the
 * custom root certificates when the platform rejects it. Clients are checked by the platform only.
 */
public final class YandexExtendedTrustManager extends X509ExtendedTrustManager implements YandexTrustManager {
    /**
     * Built from a null key store, which the default TrustManagerFactory treats as the system's
     * installed root certificates.
     */
    private final X509TrustManager mDefaultTrustManager;
    /**
     * Null when the provider gave no usable certificate; every server check and getAcceptedIssuers
     * test for null before using it.
     */
    private final X509TrustManager mCustomTrustManager;

    public YandexExtendedTrustManager(CustomCertificatesProvider certificatesProvider) throws CertificateException {
        mDefaultTrustManager = createTrustManager(null);
        List<X509Certificate> customCertificates = new ArrayList<>();
        byte[][] provided = certificatesProvider.provide();
        // A null result from the provider means no certificates could be read, which is handled
        // the same as an empty set.
        if (provided != null) {
            for (byte[] bytes : provided) {
                X509Certificate certificate = TrustUtilKt.extractCertificateFromBytes(bytes);
                // Bytes that hold no certificate are skipped, so one bad entry does not drop the
                // rest. Example: three entries with the middle one unreadable leave two
                // certificates.
                if (certificate != null) {
                    customCertificates.add(certificate);
                }
            }
        }
        // With nothing parsed, construction still succeeds and the instance behaves like the
        // platform manager.
        if (customCertificates.isEmpty()) {
            mCustomTrustManager = null;
            return;
        }
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // A key store must be loaded before entries can be set; loading from null makes it
            // empty and in memory.
            keyStore.load(null, null);
            for (int i = 0; i < customCertificates.size(); i++) {
                // Aliases follow the position in the parsed list, so they are unique; a repeated
                // alias would replace the earlier entry.
                keyStore.setCertificateEntry("custom_" + i, customCertificates.get(i));
            }
            mCustomTrustManager = createTrustManager(keyStore);
        } catch (IOException | GeneralSecurityException e) {
            // IO and key-store failures are wrapped so that the constructor only ever throws
            // CertificateException.
            throw new CertificateException("Failed to load custom certificates", e);
        }
    }

    private static X509TrustManager createTrustManager(KeyStore keyStore) throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null store selects the system roots; a given store makes that store's certificates
            // the only trust anchors.
            factory.init(keyStore);
            for (TrustManager manager : factory.getTrustManagers()) {
                // The first X509 manager the factory lists is the one used.
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException("No trust manager", e);
        }
        // Reached when the factory succeeded but offered no X509 manager.
        throw new CertificateException("No X509 trust manager");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        mDefaultTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
        Api24Impl.checkClientTrusted(mDefaultTrustManager, chain, authType, socket);
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
        Api24Impl.checkClientTrusted(mDefaultTrustManager, chain, authType, engine);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        try {
            mDefaultTrustManager.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            // If the custom check also fails, its exception is the one thrown and the platform's
            // is dropped.
            if (mCustomTrustManager == null) throw e;
            mCustomTrustManager.checkServerTrusted(chain, authType);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
        try {
            Api24Impl.checkServerTrusted(mDefaultTrustManager, chain, authType, socket);
        } catch (CertificateException e) {
            if (mCustomTrustManager == null) throw e;
            Api24Impl.checkServerTrusted(mCustomTrustManager, chain, authType, socket);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
        try {
            Api24Impl.checkServerTrusted(mDefaultTrustManager, chain, authType, engine);
        } catch (CertificateException e) {
            if (mCustomTrustManager == null) throw e;
            Api24Impl.checkServerTrusted(mCustomTrustManager, chain, authType, engine);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        X509Certificate[] defaults = mDefaultTrustManager.getAcceptedIssuers();
        // The platform list comes first, then the custom roots. Example: 150 platform issuers and
        // 2 custom ones give an array of 152 with the custom ones at indices 150 and 151.
        if (mCustomTrustManager == null) return defaults;
        X509Certificate[] custom = mCustomTrustManager.getAcceptedIssuers();
        X509Certificate[] all = new X509Certificate[defaults.length + custom.length];
        System.arraycopy(defaults, 0, all, 0, defaults.length);
        System.arraycopy(custom, 0, all, defaults.length, custom.length);
        return all;
    }
}
