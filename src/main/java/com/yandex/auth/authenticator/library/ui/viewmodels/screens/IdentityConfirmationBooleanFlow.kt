/*
 * Presents an untyped upstream flow as a Boolean flow. Each collection subscribes to the upstream
 * again, through a new collector that parses strings.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Used in [IdentityConfirmationScreenViewModel]
 */
internal class IdentityConfirmationBooleanFlow constructor(
    private val upstream: Flow<Any>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IdentityConfirmationBooleanCollector(collector))
    }
}
