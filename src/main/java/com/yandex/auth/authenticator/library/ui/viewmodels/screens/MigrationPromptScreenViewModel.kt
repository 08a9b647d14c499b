/*
 * Drives the migration prompt screen. Starting migration logs an event and opens the migration
 * screen. Skipping is a two-step action: the first call raises a confirmation flag that the UI
 * observes, and the answer clears that flag. A confirmed skip logs an event, marks migration done
 * and then routes by biometry status, either to protection-type selection or back to root with an
 * authentication check.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import androidx.lifecycle.ViewModel

import com.yandex.auth.authenticator.library.di.ViewModelScoped
import com.yandex.auth.authenticator.library.migration.Migrator
import com.yandex.auth.authenticator.library.security.Authenticator
import com.yandex.auth.authenticator.library.security.Biometry
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.navigation.Navigator
import com.yandex.auth.authenticator.navigation.Screen

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@ViewModelScoped
class MigrationPromptScreenViewModel(
    private val navigator: Navigator,
    private val migrator: Migrator,
    private val reporter: IMetricaReporter,
    private val biometry: Biometry,
) : ViewModel() {
    /**
     * Only this class writes the confirmation flag; the UI reads it through the read-only
     * StateFlow below, and it starts false, so no dialog shows at first.
     */
    private val mutableSkipMigrationConfirmation = MutableStateFlow(false)
    val skipMigrationConfirmation: StateFlow<Boolean> = mutableSkipMigrationConfirmation.asStateFlow()
    private fun setupProtectionType(authenticator: Authenticator) {
        // ENABLED and DISABLED both lead to choosing a protection type, UNAVAILABLE skips that
        // choice, and any other status leaves navigation unchanged.
        when (biometry.getAvailabilityStatus()) {
            Biometry.Status.ENABLED,
            Biometry.Status.DISABLED -> {
                navigator.navigateTo(Screen.ProtectionTypeSelectionScreen, true)
            }

            Biometry.Status.UNAVAILABLE -> {
                // The stack is cleared to root before the authentication check runs.
                navigator.popToRoot()
                authenticator.checkAuthentication(true)
            }

            else -> {}
        }
    }
    fun onSkipMigration() {
        mutableSkipMigrationConfirmation.value = true
    }
    fun onSkipMigrationConfirmed(authenticator: Authenticator, confirmed: Boolean) {
        // The flag is reset first, so the confirmation closes whether the user confirmed or
        // cancelled.
        mutableSkipMigrationConfirmation.value = false
        if (confirmed) {
            reporter.log(MetricaEvents.MigrationSkipped)
            // Migration is recorded as done before any navigation happens.
            migrator.markMigrationDone()
            setupProtectionType(authenticator)
        }
    }
    fun onStartMigration() {
        reporter.log(MetricaEvents.MigrationStarted)
        navigator.navigateTo(Screen.MigrationScreen)
    }
}
