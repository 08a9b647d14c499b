/*
 * Maps "PRODUCTION" to PROD and "SANDBOX" to SANDBOX; any other environment name gives null.
 */
package com.yandex.browser.payment.methods

import com.yandex.pay.token.YPayApiEnvironment

fun toEnvironment(value: String): YPayApiEnvironment? = when (value) {
    "PRODUCTION" -> YPayApiEnvironment.PROD
    "SANDBOX" -> YPayApiEnvironment.SANDBOX
    else -> null
}
