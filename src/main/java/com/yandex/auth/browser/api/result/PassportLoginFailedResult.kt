/*
 * Login failed; exception carries the cause.
 */
package com.yandex.auth.browser.api.result

data class PassportLoginFailedResult(val exception: Throwable) : PassportLoginResult
