package com.yandex.passport.api

/** An OAuth token that passport issued to an application. */
interface PassportToken {
    val value: String
}
