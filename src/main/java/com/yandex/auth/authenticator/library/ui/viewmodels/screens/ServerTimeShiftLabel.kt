package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import com.yandex.auth.authenticator.store.main.labels.MaintenanceLabels
import com.yandex.divpro.ShowSource
import kotlinx.coroutines.flow.first

internal class ServerTimeShiftLabel(
    private val model: SettingsScreenViewModel,
) {
    /**
     * Suspends until a time-shift label arrives. first() then cancels collection, and throws if
     * the labels end without one.
     */
    suspend operator fun invoke(): MaintenanceLabels.ServerTimeShiftUpdated = ServerTimeShiftFlow(ShowSource.getLabels(model.store)).first()
}
