package com.yandex.auth.authenticator.models

import com.yandex.auth.authenticator.common.Uri

/** Information about service (like issuer and icon url) */
data class Service(
    val issuer: Issuer,
    val displayName: String,
    val imageUrl: Uri?,
)
