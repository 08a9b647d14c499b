package com.yandex.passport.api

/** A one-time authorization code the passport issued for an account. */
interface PassportCode {
    val value: String
}
