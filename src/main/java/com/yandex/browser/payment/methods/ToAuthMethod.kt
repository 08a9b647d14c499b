/*
 * Maps an auth method name to AuthMethod; only exact "PAN_ONLY" and "CLOUD_TOKEN" match, anything
 * else gives null.
 */
package com.yandex.browser.payment.methods

import com.yandex.pay.token.AuthMethod

fun toAuthMethod(value: String): AuthMethod? {
    if (value == "PAN_ONLY") return AuthMethod.PanOnly
    if (value == "CLOUD_TOKEN") return AuthMethod.CloudToken
    return null
}
