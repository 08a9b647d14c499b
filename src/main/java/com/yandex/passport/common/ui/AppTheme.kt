package com.yandex.passport.common.ui

/** The passport screens' theme: fixed light or dark, or the device's setting. */
enum class AppTheme {
    LIGHT,
    DARK,
    SYSTEM,
}
