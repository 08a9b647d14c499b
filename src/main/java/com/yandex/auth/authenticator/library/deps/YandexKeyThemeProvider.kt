/*
 * A fun interface, so any lambda returning a YandexKeyTheme can implement it.
 */
package com.yandex.auth.authenticator.library.deps

fun interface YandexKeyThemeProvider {
    operator fun invoke(): YandexKeyTheme
}
