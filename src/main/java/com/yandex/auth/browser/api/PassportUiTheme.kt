package com.yandex.auth.browser.api

/** The theme that passport's screens are shown in. */
enum class PassportUiTheme {
    LIGHT,
    DARK,
    FOLLOW_SYSTEM,
    UNSPECIFIED,
}
