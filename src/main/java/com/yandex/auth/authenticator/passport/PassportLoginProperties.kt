/*
 * Holds two string constants used as login source values.
 */
package com.yandex.auth.authenticator.passport

object PassportLoginProperties {
    const val SOURCE: String = "yandexkey"
    const val SETTINGS_SOURCE: String = "settings_add_button"
}
