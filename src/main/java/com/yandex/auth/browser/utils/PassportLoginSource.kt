package com.yandex.auth.browser.utils

/** Names where a login was started from, as passport's statistics expect them. */
object PassportLoginSource {
    private const val PREFIX = "browser_android_login_"

    @JvmStatic
    fun makeLoginSource(source: String): String = PREFIX + source
}
