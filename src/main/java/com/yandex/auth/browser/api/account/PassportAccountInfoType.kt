package com.yandex.auth.browser.api.account

/** The kind of a passport account. */
enum class PassportAccountInfoType {
    PORTAL,
    PDD,
    LITE,
    SOCIAL,
    PHONISH,
    MAILISH,
    MUSIC_PHONISH,
    CHILDISH,
    UNDEFINED,
}
