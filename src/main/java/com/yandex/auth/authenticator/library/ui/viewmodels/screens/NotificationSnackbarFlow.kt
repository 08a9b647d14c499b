/*
 * Turns a flow of optional notifications into a flow of snackbar data by collecting the source
 * through NotificationSnackbarCollector, which converts or drops each value.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.library.ui.components.controls.SnackbarData
import com.yandex.auth.authenticator.notifications.Notification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotificationSnackbarFlow(
    private val flow: Flow<Notification?>,
    private val viewModel: IdentityConfirmationScreenViewModel
) : Flow<SnackbarData> {
    override suspend fun collect(collector: FlowCollector<SnackbarData>) {
        // Each downstream collection starts its own collection of the source flow; this class
        // holds no buffer or cache between collections.
        flow.collect(
            NotificationSnackbarCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
