/*
 * Lets notification flows feed a snackbar collector: each non-null notification is converted to
 * snackbar data using the view model's resources and forwarded downstream.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.library.ui.components.controls.SnackbarData
import com.yandex.auth.authenticator.library.ui.utils.toSnackbarData
import com.yandex.auth.authenticator.notifications.Notification
import kotlinx.coroutines.flow.FlowCollector

class NotificationSnackbarCollector<T : Notification?>(
    private val collector: FlowCollector<SnackbarData>,
    private val viewModel: IdentityConfirmationScreenViewModel
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val snackbarData = value?.toSnackbarData(viewModel.resources)
        // A null notification makes the safe call yield null, so it is skipped without emitting.
        if (snackbarData != null) collector.emit(snackbarData)
    }
}
