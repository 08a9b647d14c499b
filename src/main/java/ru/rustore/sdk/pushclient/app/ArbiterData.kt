/*
 * Stores a host app's package name and public key as a JSON object: toJson writes both under the
 * companion's keys, and the deserializer reads them back by the same keys, throwing a
 * JSONException if either is absent. Equality and hashing compare both fields.
 */
package ru.rustore.sdk.pushclient.app

import com.vk.push.core.filedatastore.JsonSerializer
import org.json.JSONObject

internal class ArbiterData(
    val masterHostPackageName: String,
    val masterHostPublicKey: String
) : JsonSerializer {
    /**
     * Renaming either key would leave data already stored unreadable by the deserializer.
     */
    override fun toJson(): JSONObject {
        return JSONObject()
            .put(MASTER_HOST_PACKAGE_NAME_KEY, masterHostPackageName)
            .put(MASTER_HOST_PUBLIC_KEY_KEY, masterHostPublicKey)
    }

    companion object {
        private const val MASTER_HOST_PACKAGE_NAME_KEY = "master_host_package_name_key"
        private const val MASTER_HOST_PUBLIC_KEY_KEY = "master_host_public_key"

        // Restores the data from its stored JSON form
        @JvmField
        val deserializer: (JSONObject) -> ArbiterData = { json ->
            ArbiterData(
                json.getString(MASTER_HOST_PACKAGE_NAME_KEY),
                json.getString(MASTER_HOST_PUBLIC_KEY_KEY)
            )
        }
    }

    override fun toString(): String {
        return "ArbiterData(masterHostPackageName=$masterHostPackageName, masterHostPublicKey=$masterHostPublicKey)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArbiterData) return false

        if (masterHostPackageName != other.masterHostPackageName) return false
        if (masterHostPublicKey != other.masterHostPublicKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = masterHostPackageName.hashCode()
        // For example, field hashes 97 and 98 give 31 * 97 + 98 = 3105.
        result = 31 * result + masterHostPublicKey.hashCode()
        return result
    }
}
