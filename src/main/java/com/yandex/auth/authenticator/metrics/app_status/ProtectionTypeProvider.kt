/*
 * Supplies the protection type recorded in the app status report.
 */
package com.yandex.auth.authenticator.metrics.app_status

interface ProtectionTypeProvider {
    fun provide(): AppStatusReport.ProtectionType
}
