package com.yandex.passport.internal.entities

import com.yandex.passport.api.PassportToken

/** An OAuth token issued to a client application, with the id of that client. */
data class ClientToken(
    override val value: String,
    val decryptedClientId: String,
) : PassportToken
