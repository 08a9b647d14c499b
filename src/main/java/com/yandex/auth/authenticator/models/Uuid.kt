/*
 * UUID string wrapper whose toString yields just the raw value.
 */
package com.yandex.auth.authenticator.models

data class Uuid(internal val value: String) {

    override fun toString(): String = value
}
