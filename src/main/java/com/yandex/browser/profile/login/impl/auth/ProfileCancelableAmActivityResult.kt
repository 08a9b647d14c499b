/*
 * Activity result that may be cancelled: an untyped success value, a cancellation without payload,
 * or a failure cause.
 */
package com.yandex.browser.profile.login.impl.auth

internal sealed interface ProfileCancelableAmActivityResult : ProfileAmActivityResult {

    data class Success(val value: Any?) : ProfileCancelableAmActivityResult

    object Cancelled : ProfileCancelableAmActivityResult

    data class Failure(val cause: Throwable) : ProfileCancelableAmActivityResult
}
