/*
 * Gets the current upgrade status of a first-party account. performMethod reports the start,
 * resolves the uid through AccountsRetriever, and calls getActual. getActual logs and runs
 * GetUpgradeStatusUseCase with the uid and request type. The use case's Result is returned after
 * success or error is reported, with no error mapping applied.
 */
package com.yandex.passport.internal.methods.performer.ui

import com.yandex.passport.common.coroutine.BlockingCatching
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.logger.KLog
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.methods.Method
import com.yandex.passport.internal.methods.performer.MethodPerformer
import com.yandex.passport.internal.report.reporters.AccountUpgradeReporter
import com.yandex.passport.internal.upgrader.GetUpgradeStatusUseCase

internal class GetAccountUpgradeStatusPerformer(
    private val accountsRetriever: AccountsRetriever,
    private val getUpgradeStatusUseCase: GetUpgradeStatusUseCase,
    private val reporter: AccountUpgradeReporter,
) : MethodPerformer {

    override fun performMethod_IoAF18A(method: Method): Any? = performMethod(method)

    fun performMethod(method: Method): Result<AccountUpgradeResult> = with(method as Method.GetAccountUpgradeStatus) {
        BlockingCatching.runBlockingCatchingFlat {
            reporter.reportStartGetActualAccountUpgradeStatus(extras)
            // If no first-party account has the uid, AccountNotFoundException is thrown here. This
            // happens after the start was reported but before the success and error reporting is
            // attached, so that path reports neither.
            getActual(uid = accountsRetriever.getFirstPartyAccountByUid(uid)?.uid?.forClient(environment.value) ?: throw AccountNotFoundException(), requestType = requestType )
                .onSuccess {
                    reporter.reportSuccessGetActualAccountUpgradeStatus(extras)
                }
                .onFailure {
                    reporter.reportErrorGetActualAccountUpgradeStatus(extras, it)
                }
        }
    }

    private suspend fun getActual(uid: Uid, requestType: Int) : Result<AccountUpgradeResult> {
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, null, "getActual for Uid=$uid")
        }
        val params = GetUpgradeStatusUseCase.Params(uid, requestType)
        return getUpgradeStatusUseCase.execute(params)
    }
}
