/*
 * Reports whether every custom root certificate from the config is present in the device's Android
 * CA store. execute launches a background coroutine that hashes both the installed and the
 * configured certificates, compares the two, and hands a CertificateExists bundle to the callback.
 * cancel stops that coroutine through the stored job.
 */
package com.yandex.browser.report

import androidx.room.util.DBUtilApp
import com.yandex.browser.report.utils.`ReportTask$Callback`

import com.yandex.browser.kotlin.CoroutineDispatchers
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.net.CustomRootCertsConfig
import com.yandex.browser.report.utils.ReportTask
import com.yandex.browser.ssl.extractCertificateFromBytes

import java.security.KeyStore
import java.security.cert.X509Certificate

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okio.ByteString.Companion.toByteString

/**
 * Checks if certificate exists in system.
 */
class CheckForCertificateExistenceInSystemTask(
    private val scope: UiScope,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val customRootCertsConfig: CustomRootCertsConfig
) : ReportTask {

    /**
     * Holds only the most recently launched coroutine, so a second execute overwrites it and
     * cancel then reaches only the newest one.
     */
    private var job: Job? = null

    override fun cancel() {
        job?.cancel()
    }

    override fun execute(callback: `ReportTask$Callback`): Boolean {
        // The method returns true at once, and the result arrives later through the callback.
        job = scope.launch(coroutineDispatchers.background) {
            val installedHashes = getHashesOfInstalledCerts()
            // Configured certificates that fail to parse or hash are dropped, so with two
            // configured and one unparseable, only one hash is checked.
            val customHashes = customRootCertsConfig.rawCertificates
                .mapNotNull { rawCertificate ->
                    extractCertificateFromBytes(rawCertificate.rawString.toByteArray(Charsets.UTF_8))
                }
                .mapNotNull { certificate -> getCertificateHash(certificate) }
            // The isNotEmpty guard makes an empty configured list report false, because
            // containsAll on an empty list would be true.
            callback.onCompleted(
                CertificateExists(
                    certificateExists = customHashes.isNotEmpty() && installedHashes.containsAll(customHashes)
                ).toReportBundle()
            )
        }
        return true
    }

    private fun getHashesOfInstalledCerts(): Set<CertificateSha256Hash> {
        val keyStore = KeyStore.getInstance("AndroidCAStore")
        // Loading with no input stream opens the system CA store as it stands.
        keyStore.load(null)
        return keyStore.aliases().toList()
            .mapNotNull { alias -> keyStore.getCertificate(alias) as? X509Certificate }
            .mapNotNull { certificate -> getCertificateHash(certificate) }
            .toSet()
    }

    // Base64 of the SHA-256 digest of the DER-encoded certificate.
    private fun getCertificateHash(certificate: X509Certificate): CertificateSha256Hash? {
        // Any failure while encoding or hashing gives null, so the calling mapNotNull skips that
        // certificate.
        val hash = try {
            certificate.encoded.toByteString().sha256().base64()
        } catch (e: Throwable) {
            DBUtilApp.assertsAreIgnored()
            null
        }
        return hash?.let { CertificateSha256Hash(it) }
    }
}
