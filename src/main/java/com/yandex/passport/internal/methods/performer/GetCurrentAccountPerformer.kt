/*
 * Returns the current account as a PassportAccount wrapped in a Result, and logs the call at debug
 * level when logging is enabled.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.logger.KLog
import com.yandex.passport.common.logger.LogLevel
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.methods.Method
import flex.utils.android.toPassportAccount

internal class GetCurrentAccountPerformer(
    private val currentAccountManager: CurrentAccountManager,
) : MethodPerformer {

    override fun performMethod_IoAF18A(method: Method): Any? = performMethod(method)

    fun performMethod(method: Method): Result<Any?> {
        method as Method.GetCurrentAccount
        return runCatching {
            if (KLog.delegate.isEnabled()) {
                KLog.print(LogLevel.DEBUG, null, "getCurrentAccount")
            }
            // No current account gives a success holding null, not a failure; any exception here
            // becomes a failure via runCatching.
            currentAccountManager.get()?.toPassportAccount()
        }
    }
}
