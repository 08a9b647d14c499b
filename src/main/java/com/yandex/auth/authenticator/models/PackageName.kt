/*
 * Wraps a package name string that only this module can construct or read.
 */
package com.yandex.auth.authenticator.models

data class PackageName internal constructor(internal val value: String) {
    override fun toString(): String = value
}
