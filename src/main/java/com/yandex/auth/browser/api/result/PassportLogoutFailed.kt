/*
 * Logout failed; exception carries the cause.
 */
package com.yandex.auth.browser.api.result

data class PassportLogoutFailed(val exception: Throwable) : PassportLogoutResult
