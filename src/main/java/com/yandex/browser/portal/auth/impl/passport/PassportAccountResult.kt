/*
 * Models the outcome of a Passport account lookup as a found account, a forbidden case left open
 * to subclassing, or a failure with its cause.
 */
package com.yandex.browser.portal.auth.impl.passport

import com.yandex.auth.browser.api.account.PassportAccountInfo

internal sealed interface PassportAccountResult {
    data class Success(val account: PassportAccountInfo) : PassportAccountResult
    abstract class Forbidden : PassportAccountResult
    data class Failure(val cause: Throwable) : PassportAccountResult
}
