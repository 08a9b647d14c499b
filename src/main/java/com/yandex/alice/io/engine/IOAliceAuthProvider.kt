/*
 * Sends the current OAuth token to the command processor on start, either as a user account with
 * its uid or as a revoke when there is no token. It then keeps the cached token updated from the
 * token provider's change stream.
 */
package com.yandex.alice.io.engine

import com.yandex.alice.io.sdk.CompositeCommandProcessor
import com.yandex.alice.io.sdk.IOSdkUseCase
import com.yandex.alice.io.sdk.UserAccountCommand
import com.yandex.alice.io.utils.CompositeDisposable
import com.yandex.alicekit.core.OAuthTokenProvider
import com.yandex.alicekit.core.auth.AccountInfoProvider

class IOAliceAuthProvider internal constructor(
    private val ioUseCase: IOSdkUseCase,
    private val aliceAccountInfoProvider: AccountInfoProvider,
    private val aliceOAuthTokenProvider: OAuthTokenProvider,
    internal val stateHolder: IOStateHolder,
    private val compositeProcessor: CompositeCommandProcessor
) {

    internal val subscriptions = CompositeDisposable()

    internal var oAuthToken: String? = null

    suspend fun start() {
        oAuthToken = aliceOAuthTokenProvider.getOAuthToken()
        compositeProcessor.perform(
            oAuthToken?.let {
                UserAccountCommand.ProvideUserAccount(
                    it,
                    (aliceAccountInfoProvider.accountInfo?.uid ?: 0L).toString()
                )
            } ?: UserAccountCommand.RevokeUserAccount
        )
        // The observer is kept in subscriptions so it can be disposed of later, and each call to
        // start adds another observer.
        subscriptions.disposables.add(aliceOAuthTokenProvider.observeChanges {
            // A null token from the observer leaves the cached token unchanged, and later changes
            // send no new account or revoke command.
            it?.let { oAuthToken = it }
        })
    }

}
