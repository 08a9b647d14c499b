/*
 * For each FinishRegistration action, reads the bouncer properties from the latest state and
 * reports that the upgrade is shown. It then builds the upgrade URL and emits a new track that
 * pairs the action's current track with that URL.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import coil.util.withLatestFrom
import com.yandex.passport.common.mvi.Actor
import com.yandex.passport.internal.report.reporters.AccountUpgradeReporter
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.upgrader.GetUpgradeUrlUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Finishes registration
 */
internal class FinishRegistrationActor(
    private val getUpgradeUrlUseCase: GetUpgradeUrlUseCase,
    private val reporter: AccountUpgradeReporter,
) : Actor<BouncerAction, BouncerState> {

    override fun act(
        actions: Flow<BouncerAction>,
        state: StateFlow<BouncerState>
    ): Flow<BouncerAction> {
        return actions
            .filterIsInstance<FinishRegistration>()
            .withLatestFrom(state) { action, innerState ->
                val properties = innerState.bouncerProperties()
                // The report is sent before the URL is built, so it is logged even if building the
                // URL fails.
                reporter.onUpgradeShown(properties)
                // Nothing here catches errors, so a failure from the reporter or the URL use case
                // ends the returned flow.
                val url = getUpgradeUrlUseCase(properties)
                OnNewTrack(NeophonishEmailPassword(action.authTrack.currentTrack, url))
            }
    }
}
