/*
 * Stores a list of authorization requests as a JSON array. Each model request is copied into the
 * serializable entity of the same name, which holds only strings, numbers, nullable text and an
 * enum, and decoding maps each entity back to a model.
 */
package com.yandex.auth.authenticator.serializing

import com.yandex.auth.authenticator.models.AuthorizationRequest
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class AuthorizationRequestsSerializer : Serializer<List<AuthorizationRequest>> {
    override fun deserialize(value: String): List<AuthorizationRequest> {
        val decoded = Json.decodeFromString(ListSerializer(com.yandex.auth.authenticator.serializing.entities.AuthorizationRequest.serializer()), value)

        // Mapping keeps order, so element i of the JSON array becomes element i of the returned
        // list.
        return decoded.map { it.toAuthorizationRequest() }
    }

    override fun serialize(value: List<AuthorizationRequest>): String {
        val mapped = value.map { com.yandex.auth.authenticator.serializing.entities.AuthorizationRequest.from(it) }

        return Json.encodeToString(ListSerializer(com.yandex.auth.authenticator.serializing.entities.AuthorizationRequest.serializer()), mapped)
    }
}
