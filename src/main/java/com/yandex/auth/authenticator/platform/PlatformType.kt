/*
 * Lists the two platforms, each paired with its display-name string.
 */
package com.yandex.auth.authenticator.platform

enum class PlatformType(val value: String) {
    android("Android"),
    ios("iOS"),
}
