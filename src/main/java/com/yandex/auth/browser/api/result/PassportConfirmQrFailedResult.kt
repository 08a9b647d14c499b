/*
 * QR confirmation failed; throwable carries the cause.
 */
package com.yandex.auth.browser.api.result

data class PassportConfirmQrFailedResult(val throwable: Throwable) : PassportConfirmQrResult
