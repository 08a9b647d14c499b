/*
 * Collects nullable account values and acts on none of them. It only requires the service's event
 * reporter to be non-null and throws IllegalStateException otherwise.
 */
package com.yandex.iot.authorization.services.sdk

import com.yandex.iot.general.domain.ClearSharedFilesService
import com.yandex.iot.interfaces.auth.AuthorizationAccount

import kotlinx.coroutines.flow.FlowCollector

internal class ExternalAuthorizationAccountCollector internal constructor(
    private val service: ClearSharedFilesService,
) : FlowCollector<AuthorizationAccount?> {
    /**
     * A null account is accepted here, and only a null event reporter makes this call throw.
     */
    override suspend fun emit(value: AuthorizationAccount?) {
        // The external authorization bridge does not react to account changes
        checkNotNull(service.eventReporter)
    }
}
