/*
 * Removes the account named by the method's uid. It looks the account up through
 * ImmediateAccountsRetriever and hands it to RemoveAccountUseCase on the blocking path. Failures
 * are only logged, and the Result is returned unchanged.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.coroutine.BlockingCatching
import com.yandex.passport.api.PassportUidImpl
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.logger.KLog
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.core.accounts.RemoveAccountUseCase
import com.yandex.passport.internal.methods.Method

internal class RemoveAccountExplicitlyPerformer(
    private val removeAccountUseCase: RemoveAccountUseCase,
    private val immediateAccountsRetriever: ImmediateAccountsRetriever
) : MethodPerformer {

    override fun performMethod_IoAF18A(method: Method): Any? = performMethod(method as Method.RemoveAccountExplicitly)

    fun performMethod(method: Method.RemoveAccountExplicitly): Result<Unit> {
        return BlockingCatching.runBlockingCatching {
            val uidExtension = Uid.from(method.uidArgument.value as PassportUidImpl)
            // An unknown uid exits the block early, so the result is a success even though nothing
            // was removed.
            val account = immediateAccountsRetriever.getAccount(uidExtension) ?: return@runBlockingCatching
            removeAccountUseCase.execute(account = account)
        }.onFailure { error ->
            if (KLog.delegate.isEnabled()) {
                // The log call runs only when the KLog delegate is enabled. onFailure leaves the
                // failed Result as it is.
                KLog.print(3, null, "removeAccountUseCase executing failed: ${error.message}")
            }
        }
    }
}
