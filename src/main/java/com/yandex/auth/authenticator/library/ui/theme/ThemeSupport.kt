package com.yandex.auth.authenticator.library.ui.theme

/** Applies the theme that the user chose to the application. */
interface ThemeSupport {
    fun initialize()

    fun setupTheme()
}
