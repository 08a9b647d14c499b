/*
 * Immutable record of one certificate's subject, issuer, issue and expiry dates and certificate
 * text.
 */
package com.yandex.browser.lib.slidepanel.protect.certificates

/**
 * Every field is a String, so dates stay unparsed.
 */
data class ProtectCertificateState(
    val subjectCommonName: String,
    val subjectSerialNumber: String,
    val issuerCommonName: String,
    val issuerOrganization: String,
    val issueDate: String,
    val expiryDate: String,
    val certificate: String
)
