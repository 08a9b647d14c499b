/*
 * Holds a Service model as three plain strings so kotlinx.serialization can store it; the
 * secondary constructor flattens a model and toService rebuilds one from the strings.
 */
package com.yandex.auth.authenticator.serializing.entities

import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.common.from
import com.yandex.auth.authenticator.models.Issuer
import kotlinx.serialization.Serializable

@Serializable
class Service private constructor(
    val issuer: String,
    val displayName: String,
    val imageUrl: String
) {
    /**
     * A missing image URL is stored as an empty string because the field is non-null.
     */
    constructor(service: com.yandex.auth.authenticator.models.Service) : this(
        service.issuer.value,
        service.displayName,
        service.imageUrl?.string.orEmpty()
    )

    fun toService(): com.yandex.auth.authenticator.models.Service {
        return com.yandex.auth.authenticator.models.Service(
            Issuer(issuer),
            displayName,
            Uri.from(imageUrl)
        )
    }
}
