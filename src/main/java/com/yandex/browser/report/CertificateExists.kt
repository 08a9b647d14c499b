package com.yandex.browser.report

import com.yandex.report.ReportBundle

/**
 * The result of [CheckForCertificateExistenceInSystemTask]: whether every custom root
 * certificate is installed in the system, as one entry of the start status report.
 */
class CertificateExists(val certificateExists: Boolean) {
    fun toReportBundle(): ReportBundle {
        val bundle = ReportBundle()
        bundle.put("custom root certs installed", if (certificateExists) "yes" else "no")
        return bundle
    }
}
