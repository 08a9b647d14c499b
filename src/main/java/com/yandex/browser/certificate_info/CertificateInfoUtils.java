/*
 * Reads certificates from the Android key stores and turns each X.509 certificate into a
 * CertificateInfo of display strings. collectCertificates queries two stores in turn through
 * collectCertificateInfoFromKeyStore, which walks every alias and hands each X.509 certificate to
 * createCertificateInfo. That method extracts names, flags, dates, key size, key usage, key
 * identifiers and a SHA-1 fingerprint, using bytesToHex and getExtension for the binary parts. No
 * state is kept between calls.
 */
package com.yandex.browser.certificate_info;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

final public class CertificateInfoUtils {
    /**
     * Index i names bit i of the boolean array returned by getKeyUsage, in X.509 KeyUsage bit
     * order, so the order of these names must not change.
     */
    public static final String[] KEY_USAGE_NAMES = {"digitalSignature", "nonRepudiation", "keyEncipherment", "dataEncipherment", "keyAgreement", "keyCertSign", "cRLSign", "encipherOnly", "decipherOnly"};
    private static final String LOG_TAG = "cr_CertificateInfoUtils";

    public static String bytesToHex(byte[] bytes) {
        // Null and empty input both give an empty string; an empty array would otherwise ask for a
        // builder capacity of -1.
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        // Two digits per byte plus one colon between bytes, e.g. {0x0A, 0xFF} becomes "0A:FF",
        // which is 5 chars, or 2*3-1.
        final StringBuilder sb = new StringBuilder(bytes.length * 3 - 1);
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(':');
            }
            // Masking with 0xFF stops sign extension, so byte -1 prints as FF rather than
            // FFFFFFFF.
            sb.append(String.format("%02X", ((int) bytes[i]) & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Returns the X.509 certificates of one key store type as CertificateInfo objects, skipping
     * aliases with no certificate or with another certificate type. If loading or reading the
     * store throws one of the caught exceptions, the failure is logged and the entries gathered so
     * far are returned, so the result may be partial or empty.
     */
    public static ArrayList collectCertificateInfoFromKeyStore(String keyStoreType) {
        final ArrayList arrayList = new ArrayList();
        try {
            final KeyStore instance = KeyStore.getInstance(keyStoreType);
            // A key store must be loaded before it is queried; null supplies no input stream or
            // password.
            instance.load(null);
            final Enumeration<String> aliases = instance.aliases();
            while (aliases.hasMoreElements()) {
                final Certificate certificate = instance.getCertificate(aliases.nextElement());
                if (certificate instanceof X509Certificate) {
                    arrayList.add(createCertificateInfo((X509Certificate) certificate));
                }
            }
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            Log.e(LOG_TAG, "Unable to get certificates info from " + keyStoreType, e);
        }
        return arrayList;
    }

    /**
     * Key store entries come first and CA store entries second; duplicates are kept, and the
     * result is a read-only view.
     */
    public static List<CertificateInfo> collectCertificates() {
        final ArrayList arrayList = new ArrayList();
        arrayList.addAll(collectCertificateInfoFromKeyStore("AndroidKeyStore"));
        arrayList.addAll(collectCertificateInfoFromKeyStore("AndroidCAStore"));
        return Collections.unmodifiableList(arrayList);
    }

    /**
     * Builds one CertificateInfo from a certificate. A missing common name, key usage, key
     * identifier or fingerprint becomes an empty string, the flags are 1 or 0, and the key size is
     * -1 when it is unknown.
     */
    @NonNull
    public static CertificateInfo createCertificateInfo(@NonNull X509Certificate x509Certificate) {
        // Subject key identifier
        final String extension = getExtension("2.5.29.14", x509Certificate);
        final String name = x509Certificate.getSubjectX500Principal().getName();
        String s = "";
        String commonName = "";
        if (name != null && !name.isEmpty()) {
            for (String s2 : name.split(",")) {
                final String trim = s2.trim();
                // Only the first CN= part is taken, e.g. "CN=Example Root,O=Org" gives "Example
                // Root"; with no CN part the name stays empty.
                if (trim.startsWith("CN=")) {
                    commonName = trim.substring(3);
                    break;
                }
            }
        }
        String name2 = x509Certificate.getSubjectDN().getName();
        String name3 = x509Certificate.getIssuerDN().getName();
        // getBasicConstraints is -1 for a non-CA certificate and the path length limit, 0 or more,
        // for a CA.
        Integer ca = (x509Certificate.getBasicConstraints() >= 0) ? 1 : 0;
        Integer selfSigned = 0;
        try {
            // The certificate counts as self-signed only when its subject equals its issuer and
            // its signature verifies with its own public key; a failed verify leaves 0.
            if (x509Certificate.getSubjectX500Principal().equals(x509Certificate.getIssuerX500Principal())) {
                x509Certificate.verify(x509Certificate.getPublicKey());
                selfSigned = 1;
            }
        } catch (CertificateException | NoSuchAlgorithmException | SignatureException | InvalidKeyException | NoSuchProviderException ex) {
            selfSigned = 0;
        }
        // Milliseconds are cut to whole seconds, e.g. 1600000000500 becomes "1600000000".
        String string = String.valueOf(x509Certificate.getNotBefore().getTime() / 1000L);
        String string2 = String.valueOf(x509Certificate.getNotAfter().getTime() / 1000L);
        String s6 = x509Certificate.getSigAlgName();
        String algorithm = x509Certificate.getPublicKey().getAlgorithm();
        Key publicKey = x509Certificate.getPublicKey();
        int n = -1;
        if (publicKey != null) {
            final String algorithm2 = publicKey.getAlgorithm();
            if (algorithm2 != null) {
                // Key size in bits is the EC field size, the DSA prime p length or the RSA modulus
                // length, e.g. a 2048-bit RSA modulus gives 2048; other algorithms keep -1.
                switch (algorithm2) {
                    case "EC":
                        if (publicKey instanceof ECPublicKey) {
                            n = ((ECPublicKey) publicKey).getParams().getCurve().getField().getFieldSize();
                        }
                        break;
                    case "DSA":
                        if (publicKey instanceof DSAPublicKey) {
                            n = ((DSAPublicKey) publicKey).getParams().getP().bitLength();
                        }
                        break;
                    case "RSA":
                        if (publicKey instanceof RSAPublicKey) {
                            n = ((RSAPublicKey) publicKey).getModulus().bitLength();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        final String string3 = String.valueOf(n);
        final boolean[] keyUsage = x509Certificate.getKeyUsage();
        String join;
        if (keyUsage == null) {
            join = "";
        } else {
            final ArrayList<String> list = new ArrayList<>();
            // The loop is bounded by both lengths, so bits beyond the nine names are ignored; e.g.
            // [true, false, true] yields "digitalSignature, keyEncipherment".
            for (int n5 = Math.min(keyUsage.length, CertificateInfoUtils.KEY_USAGE_NAMES.length), i = 0; i < n5; ++i) {
                if (keyUsage[i]) {
                    list.add(CertificateInfoUtils.KEY_USAGE_NAMES[i]);
                }
            }
            join = String.join(", ", list);
        }
        // Authority key identifier
        final String string4 = getExtension("2.5.29.35", x509Certificate);
        try {
            final byte[] encoded = x509Certificate.getEncoded();
            // SHA-1 is taken over the whole DER encoding; on failure the error is logged and the
            // fingerprint stays empty.
            s = bytesToHex(MessageDigest.getInstance("SHA-1").digest(encoded));
        } catch (CertificateEncodingException | NoSuchAlgorithmException ex2) {
            Log.e("cr_CertificateInfoUtils", "Unable to get certificate fingerprint", ex2);
        }
        // The subject key identifier is passed twice, so it fills both subjectKeyId and sid.
        return new CertificateInfo(commonName, name2, name3, ca, selfSigned, string, string2, s6, algorithm, string3, join, extension, string4, s, x509Certificate.getSerialNumber().toString(), extension);
    }

    /**
     * Returns the value of the extension with the given OID as colon-separated hex, or "" when it
     * is absent or shorter than 4 bytes. getExtensionValue wraps the value in a DER OCTET STRING,
     * and only that outer header is removed, so the hex still starts with the extension value's
     * own tag and length.
     */
    public static String getExtension(String s, X509Certificate x509Certificate) {
        final byte[] extensionValue = x509Certificate.getExtensionValue(s);
        if (extensionValue == null || extensionValue.length < 4) {
            return "";
        }
        // Skip the outer DER tag and length header (short or long form)
        int n;
        // 0x81, which is -127 as a signed byte, means one length byte follows and 0x82 (-126)
        // means two; otherwise the length fits in the second byte, e.g. 04 81 xx skips 3 bytes.
        if (extensionValue[1] == -127) {
            n = 3;
        } else if (extensionValue[1] == -126) {
            n = 4;
        } else {
            n = 2;
        }
        return (n >= extensionValue.length) ? "" : bytesToHex(Arrays.copyOfRange(extensionValue, n, extensionValue.length));
    }
}
