package com.yandex.passport.internal.credentials

import com.yandex.passport.api.PassportCredentials

/** A client id and secret in the encrypted form the application stores them in. */
data class Credentials(
    @JvmField val encryptedId: String,
    @JvmField val encryptedSecret: String,
) : PassportCredentials
