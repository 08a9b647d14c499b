/*
 * Computes a fingerprint string for an installed app's signing certificate.
 * getPackageSignatureHash looks the package up through the application's PackageManager, takes a
 * certificate from its signing info and passes it to getFingerprint. Any failure during lookup or
 * parsing turns into a null result, which callers must handle.
 */
package com.yandex.browser.autofill.service;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public final class PackageSignatureExtractor {
    public final Application mApplication;

    public PackageSignatureExtractor(Application application) {
        this.mApplication = application;
    }

    /**
     * Parses the signature bytes as an X.509 certificate and hashes its DER encoding with SHA-512.
     * The 64-byte digest is Base64-encoded, then any '+' is replaced by '-' and any '/' by '_'.
     */
    public static String getFingerprint(Signature signature) throws IOException, NoSuchAlgorithmException, CertificateException {
        byte[] byteArray = signature.toByteArray();
        try (InputStream inputStream = new ByteArrayInputStream(byteArray)) {
            X509Certificate x509Certificate = (X509Certificate) CertificateFactory.getInstance("X509").generateCertificate(inputStream);
            return Base64.encodeToString(MessageDigest.getInstance("SHA-512").digest(x509Certificate.getEncoded()), 8).replaceAll("\\+", "-").replaceAll("/", "_");
        }
    }

    public final String getPackageSignatureHash(String str) {
        Signature signature;
        PackageManager packageManager = this.mApplication.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(str, 134217728);
            packageInfo.signingInfo.hasMultipleSigners();
            // Only the first entry of the signing-certificate history is used. An empty history
            // throws ArrayIndexOutOfBoundsException; like a null signingInfo, it is caught as a
            // RuntimeException and yields null.
            signature = packageInfo.signingInfo.getSigningCertificateHistory()[0];
        } catch (PackageManager.NameNotFoundException | RuntimeException unused) {
            signature = null;
        }
        if (signature == null) {
            return null;
        }
        try {
            return getFingerprint(signature);
        } catch (IOException | CertificateException | NoSuchAlgorithmException unused2) {
            // Certificate parsing or digest errors also return null rather than propagating, so
            // callers cannot tell a missing package from a bad certificate.
            return null;
        }
    }
}
