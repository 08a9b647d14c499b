/*
 * Turns each SortAccounts action into a Route action whose parameters carry the accounts as
 * reordered by AccountSortUseCase, and drops every other action from its output. accept narrows
 * the stream and passes each request to sortAccounts, which builds the use-case input, runs it and
 * rebuilds the parameters.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.mvi.Middleware
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters
import com.yandex.passport.internal.usecase.ui.AccountSortUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

internal class SortAccountsMiddleware(
    private val accountSortUseCase: AccountSortUseCase,
) : Middleware<BouncerAction> {

    private suspend fun sortAccounts(
        parameters: BouncerParameters,
    ): BouncerAction.Route {
        val params = AccountSortUseCase.Params(
            accounts = parameters.accounts,
            children = parameters.childInfoAccount,
        )
        val result = accountSortUseCase.execute(params)

        // copy replaces only the account list, so child info and every other parameter field reach
        // the Route unchanged.
        val newParameters = parameters.copy(accounts = result)
        return BouncerAction.Route(newParameters)
    }

    override fun accept(actions: Flow<BouncerAction>): Flow<BouncerAction> {
        // flatMapConcat runs one request's flow to completion before starting the next, so Route
        // actions come out in the order their SortAccounts requests arrived.
        return actions.filterIsInstance<BouncerAction.SortAccounts>()
            .flatMapConcat { action ->
                flow {
                    val newAction = sortAccounts(action.parameters)
                    emit(newAction)
                }
            }
    }
}
