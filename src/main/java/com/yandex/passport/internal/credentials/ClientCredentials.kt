package com.yandex.passport.internal.credentials

/** The application's client id and secret at the passport backend, as requests send them. */
class ClientCredentials(
    @JvmField val decryptedId: String,
    @JvmField val decryptedSecret: String,
)
