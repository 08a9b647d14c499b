/*
 * Supplies the app status report's protection type by reading Biometry.protectionType on every
 * provide call, with nothing cached here.
 */
package com.yandex.auth.authenticator.library.metrica

import com.yandex.auth.authenticator.library.security.Biometry
import com.yandex.auth.authenticator.metrics.app_status.AppStatusReport
import com.yandex.auth.authenticator.metrics.app_status.ProtectionTypeProvider

class KeyProtectionTypeProvider(private val biometry: Biometry) : ProtectionTypeProvider {
    override fun provide(): AppStatusReport.ProtectionType {
        return biometry.protectionType
    }
}
