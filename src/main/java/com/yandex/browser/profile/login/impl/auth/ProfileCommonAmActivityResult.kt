/*
 * Activity result without a cancelled case: success carrying only Unit, or failure with its cause.
 */
package com.yandex.browser.profile.login.impl.auth

internal sealed interface ProfileCommonAmActivityResult : ProfileAmActivityResult {

    data class Success(val value: Unit) : ProfileCommonAmActivityResult

    data class Failure(val cause: Throwable) : ProfileCommonAmActivityResult
}
