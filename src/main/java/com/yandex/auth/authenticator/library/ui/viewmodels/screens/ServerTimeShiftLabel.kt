/*
 * Suspends until the store's labels flow delivers a server time shift label and returns it.
 * first() then stops collecting, and throws if the labels end without one.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.store.main.labels.MaintenanceLabels
import kotlinx.coroutines.flow.first
import com.arkivanov.mvikotlin.extensions.coroutines.labels

internal class ServerTimeShiftLabel(
    private val model: SettingsScreenViewModel,
) {
    suspend operator fun invoke(): MaintenanceLabels.ServerTimeShiftUpdated = ServerTimeShiftFlow(model.store.labels).first()
}
