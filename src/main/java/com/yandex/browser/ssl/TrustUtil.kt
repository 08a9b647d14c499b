@file:JvmName("TrustUtilKt")

package com.yandex.browser.ssl

import java.io.ByteArrayInputStream
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

@JvmField
val `certificateFactory$delegate`: Lazy<CertificateFactory> = lazy { CertificateFactory.getInstance("X.509") }

/** Reads one encoded X.509 certificate (DER or PEM); null when the bytes hold none. */
fun extractCertificateFromBytes(bytes: ByteArray): X509Certificate? =
    try {
        `certificateFactory$delegate`.value.generateCertificate(ByteArrayInputStream(bytes)) as? X509Certificate
    } catch (e: CertificateException) {
        null
    }
