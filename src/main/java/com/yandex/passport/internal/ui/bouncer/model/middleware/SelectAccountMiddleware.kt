/*
 * Maps each OnAccountSelected action to a SetCurrentAccount action carrying the same modern
 * account. Other action types are filtered out and produce nothing. No state is read, so the
 * output depends on the action alone.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.mvi.Middleware
import com.yandex.passport.internal.report.reporters.BadgesReporter
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

internal class SelectAccountMiddleware(
    val badgesReporter: BadgesReporter
) : Middleware<BouncerAction> {
    override fun accept(
        actions: Flow<BouncerAction>
    ): Flow<BouncerAction> =
        actions.filterIsInstance<BouncerAction.OnAccountSelected>()
            .map { action ->
                BouncerAction.SetCurrentAccount(action.modernAccount)
            }
}
