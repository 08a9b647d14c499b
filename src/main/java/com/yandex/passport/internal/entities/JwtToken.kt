package com.yandex.passport.internal.entities

/** A JSON web token, kept in its encoded form. */
data class JwtToken(val value: String)
