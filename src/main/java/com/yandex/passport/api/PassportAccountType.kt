package com.yandex.passport.api

/** The kind of a passport account. */
enum class PassportAccountType {
    PORTAL,
    PDD,
    LITE,
    SOCIAL,
    PHONISH,
    MAILISH,
    MUSIC_PHONISH,
    CHILDISH,
    UNDEFINED,
    ;

    /** The type's bit position in a filter's account types. */
    val value: Int get() = ordinal
}
