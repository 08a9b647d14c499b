package com.yandex.passport.api

/** An account's uid within its passport environment. */
interface PassportUid {
    val environment: PassportEnvironment
    val value: Long
}
