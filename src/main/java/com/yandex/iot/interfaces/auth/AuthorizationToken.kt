/*
 * Wraps a token string, and its toString yields the bare value.
 */
package com.yandex.iot.interfaces.auth

data class AuthorizationToken(val value: String) {
    override fun toString(): String = value
}
