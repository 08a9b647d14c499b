/*
 * Adapts a nullable notification flow into a snackbar flow for the manage-accounts screen. Each
 * collect call routes values through SpecialMapNotNullCollector, which drops null, stale and
 * unmapped notifications.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.library.ui.components.controls.SnackbarData
import com.yandex.auth.authenticator.notifications.Notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialMapNotNullFlow(
    private val flow: Flow<Notification?>,
    private val viewModel: ManageAccountsScreenViewModel,
) : Flow<SnackbarData> {
    override suspend fun collect(collector: FlowCollector<SnackbarData>) {
        flow.collect(SpecialMapNotNullCollector(collector, viewModel))
    }
}
