/*
 * Login ended by asking the app to open url for purpose.
 */
package com.yandex.auth.browser.api.result

data class PassportLoginOpenUrlResult(val url: String, val purpose: String) : PassportLoginResult
