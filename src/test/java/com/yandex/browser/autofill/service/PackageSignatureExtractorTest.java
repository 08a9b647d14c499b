/*
 * Checks PackageSignatureExtractor, which looks a package up by name through the package manager
 * and hashes its signing certificate. The install helper registers a package with Robolectric's
 * shadow package manager, giving it a SigningInfo that carries the given signature history. The
 * tests then ask for the hash by package name and expect null whenever no certificate can be read.
 */
package com.yandex.browser.autofill.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import java.io.InputStream;
import java.security.cert.CertificateFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class PackageSignatureExtractorTest {

    /**
     * The same application context backs both the fake installs and the extractor, so the
     * extractor sees the packages installed here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The history may be empty, which installs a package with no signatures at all.
     */
    private void install(String packageName, Signature... history) {
        // The SigningInfo is created and filled through Robolectric's shadow rather than built
        // from a real signing record.
        SigningInfo signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(signingInfo).setSignatures(history);
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signingInfo = signingInfo;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void anAppAskingForAutofillIsKnownByItsSigningCertificate() throws Exception {
        byte[] certificate;
        // A self-signed test certificate from the test resources; getEncoded returns its DER
        // bytes, which become the package's signature.
        try (InputStream in = getClass().getResourceAsStream("/com/yandex/browser/certificate_info/self-signed-ca.pem")) {
            certificate = CertificateFactory.getInstance("X.509").generateCertificate(in).getEncoded();
        }
        install("com.example.shop", new Signature(certificate));

        // SHA-512 of the certificate, Base64 with flag 8 (URL-safe), which wraps lines at 76 symbols.
        assertEquals("lt4TSvaCFGsUXDQ2H5lJJ7ftcgx4j7Uz9kNWN9eoi7jC3_ayqrzS2E92EZxsenXgKbqKDMczOdck\nn-1WLjHcuQ==\n",
                new PackageSignatureExtractor(app).getPackageSignatureHash("com.example.shop"));
    }

    @Test
    public void anUnknownAppOrAnUnreadableCertificateGivesNoHash() {
        // Three bytes can't be parsed as an X.509 certificate, so this package takes the path
        // where the certificate is unreadable.
        install("com.example.broken", new Signature(new byte[] {1, 2, 3}));
        install("com.example.unsigned");

        PackageSignatureExtractor extractor = new PackageSignatureExtractor(app);
        // A package that was never installed gives null, just like the unreadable and unsigned
        // ones.
        assertNull(extractor.getPackageSignatureHash("com.example.missing"));
        assertNull(extractor.getPackageSignatureHash("com.example.broken"));
        assertNull(extractor.getPackageSignatureHash("com.example.unsigned"));
    }
}
