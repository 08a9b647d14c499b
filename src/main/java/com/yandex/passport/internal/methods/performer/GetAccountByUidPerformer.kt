/*
 * Looks up one account by uid through AccountsRetriever inside a blocking catching wrapper and
 * returns the outcome as a Result, logging whether the lookup succeeded.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.coroutine.BlockingCatching
import com.yandex.passport.common.logger.KLog
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.methods.Method
import com.yandex.passport.internal.methods.Method.GetAccountByUid

internal class GetAccountByUidPerformer(
    private val accountsRetriever: AccountsRetriever,
) : MethodPerformer {

    /**
     * The cast is unchecked, so passing any other Method subtype throws ClassCastException here
     * instead of returning a failed Result.
     */
    override fun performMethod_IoAF18A(method: Method): Any? = performMethod(method as GetAccountByUid)

    fun performMethod(method: GetAccountByUid): Result<Any?> {
        return BlockingCatching.runBlockingCatching {
            accountsRetriever.fetchAccountByUid(method.uid)
        }.also {
            if (KLog.delegate.isEnabled()) {
                KLog.print(2, message = "Got an account with uid=${method.uid} and success=${it.isSuccess}")
            }
        }
    }
}
