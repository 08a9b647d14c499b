/*
 * Holds one default host package name as a single-key JSON object for file storage; toJson writes
 * it and the companion deserializer reads it back, throwing a JSONException if the key is absent.
 * Equality and hash depend on the name alone.
 */
package ru.rustore.sdk.pushclient.app

import com.vk.push.core.filedatastore.JsonSerializer
import org.json.JSONObject

internal class DefaultMasterHostData(
    val defaultMasterHostPackageName: String
) : JsonSerializer {
    override fun toJson(): JSONObject {
        return JSONObject().put(DEFAULT_MASTER_HOST_KEY, defaultMasterHostPackageName)
    }

    companion object {
        /**
         * Both toJson and the deserializer use this key, so changing it orphans data already
         * written.
         */
        private const val DEFAULT_MASTER_HOST_KEY = "master_host_default_key"

        // Restores the data from its stored JSON form
        @JvmField
        val deserializer: (JSONObject) -> DefaultMasterHostData = { json ->
            DefaultMasterHostData(json.getString(DEFAULT_MASTER_HOST_KEY))
        }
    }

    override fun toString(): String {
        return "DefaultMasterHostData(defaultMasterHostPackageName=$defaultMasterHostPackageName)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultMasterHostData) return false

        if (defaultMasterHostPackageName != other.defaultMasterHostPackageName) return false

        return true
    }

    override fun hashCode(): Int {
        return defaultMasterHostPackageName.hashCode()
    }
}
