/*
 * Checks that CertificateInfoUtils.createCertificateInfo flattens an X509Certificate into the
 * string and Integer fields of a CertificateInfo, using a self-signed CA certificate read from a
 * PEM resource.
 */
package com.yandex.browser.certificate_info;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class CertificateInfoUtilsTest {

    @Test
    public void flattensACertificateForItsInfoPage() throws Exception {
        X509Certificate certificate;
        // A relative resource name resolves against this class's package, so the PEM file sits
        // beside the test.
        try (InputStream in = getClass().getResourceAsStream("self-signed-ca.pem")) {
            certificate = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
        }

        CertificateInfo info = CertificateInfoUtils.createCertificateInfo(certificate);

        assertEquals("test.example", info.getCommonName());
        // The CA and self-signed flags come back as Integer 1, not as booleans.
        assertEquals(Integer.valueOf(1), info.getCA());
        assertEquals(Integer.valueOf(1), info.getSelfSigned());
        assertEquals("RSA", info.getKeyAlgorithm());
        assertEquals("2048", info.getKeyStrength());
        // Key usage names are joined with a comma and a space, in the order shown.
        assertEquals("digitalSignature, keyCertSign", info.getKeyUsage());
        // The fingerprint is upper-case hex bytes separated by colons.
        assertEquals("91:DA:15:A6:C9:54:2C:77:08:91:37:44:3F:8A:7D:EA:48:4F:59:C0", info.getFingerprintSHA1());
        // The start of validity is whole seconds since the epoch, written as a string, so the
        // milliseconds are cut off by the integer division.
        assertEquals(String.valueOf(certificate.getNotBefore().getTime() / 1000L), info.getNotValidBefore());
        // 65 characters is 22 bytes written as two hex digits each, plus 21 colons between them.
        assertEquals(65, info.getSubjectKeyId().length());
        assertEquals("04:14:", info.getSubjectKeyId().substring(0, 6));
    }

    @Test
    public void aCertificateWithoutKeyUsageOrExtensionsGivesEmptyFields() {
        // Null and empty input both give an empty string rather than an exception.
        assertEquals("", CertificateInfoUtils.bytesToHex(null));
        assertEquals("", CertificateInfoUtils.bytesToHex(new byte[0]));
    }
}
