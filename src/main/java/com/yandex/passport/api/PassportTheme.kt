package com.yandex.passport.api

/** The theme that passport's screens are shown in. */
enum class PassportTheme {
    LIGHT,
    DARK,
    FOLLOW_SYSTEM,
}
