/*
 * QR confirmation asks the app to open url for purpose.
 */
package com.yandex.auth.browser.api.result

data class PassportConfirmQrOpenUrlResult(val url: String, val purpose: String) : PassportConfirmQrResult
