/*
 * Converts a list of account blueprints to and from a JSON array. Each blueprint is mapped to the
 * serializable Account entity and back, and list order is kept.
 */
package com.yandex.auth.authenticator.serializing

import com.yandex.auth.authenticator.models.AccountBlueprint
import com.yandex.auth.authenticator.serializing.entities.Account
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class AccountsSerializer : Serializer<List<AccountBlueprint>> {
    override fun deserialize(value: String): List<AccountBlueprint> {
        // Uses the default Json instance, so malformed input or unknown keys throw an exception
        // instead of being skipped.
        val decoded = Json.decodeFromString(ListSerializer(Account.serializer()), value)

        return decoded.map { it.toAccount() }
    }

    override fun serialize(value: List<AccountBlueprint>): String {
        val mapped = value.map { Account.from(it) }

        return Json.encodeToString(ListSerializer(Account.serializer()), mapped)
    }
}
