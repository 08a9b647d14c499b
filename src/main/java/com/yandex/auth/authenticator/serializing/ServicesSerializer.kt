/*
 * Converts a list of services to and from a JSON array through the serializable Service entity. An
 * entity is built from a model service by its constructor and turned back into a model with
 * toService.
 */
package com.yandex.auth.authenticator.serializing

import com.yandex.auth.authenticator.models.Service
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class ServicesSerializer : Serializer<List<Service>> {
    override fun deserialize(value: String): List<Service> {
        val decoded = Json.decodeFromString(ListSerializer(com.yandex.auth.authenticator.serializing.entities.Service.serializer()), value)

        return decoded.map { it.toService() }
    }

    override fun serialize(value: List<Service>): String {
        // Each model service becomes one entity, so the encoded array has exactly as many elements
        // as the input list.
        val mapped = value.map { com.yandex.auth.authenticator.serializing.entities.Service(it) }

        return Json.encodeToString(ListSerializer(com.yandex.auth.authenticator.serializing.entities.Service.serializer()), mapped)
    }
}
