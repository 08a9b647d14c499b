/*
 * The three theme choices a YandexKeyThemeProvider can return.
 */
package com.yandex.auth.authenticator.library.deps

enum class YandexKeyTheme {
    SYSTEM, LIGHT, DARK
}
