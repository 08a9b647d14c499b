package com.yandex.passport.common.exception

/** The backend rejected the account's token: the account has to sign in again. */
class InvalidTokenException : Exception("Invalid token")
