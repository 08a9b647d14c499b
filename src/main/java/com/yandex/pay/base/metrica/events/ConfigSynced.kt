/*
 * Describes a metrics event that reports whether a remote config sync succeeded and how long it
 * took, sent as string parameters under a fixed event name. Equality, hashing and toString are
 * written by hand and cover both constructor values and every derived field.
 */
package com.yandex.pay.base.metrica.events

import com.yandex.pay.core.network.metrica.MetricaEvent

public class ConfigSynced(
    public val isSuccess: Boolean,
    public val syncTimeMs: Long
) : MetricaEvent() {

    override val name: String = "remote_config_synced_state"
    public val description: String = "Синхронизация RemoteConfig завершилась"
    /**
     * Values are turned into strings once, at construction; for example, true and 250 give
     * is_success=true and sync_time_ms=250.
     */
    override val additionalParams: Map<String, String> = mapOf(
        "is_success" to isSuccess.toString(),
        "sync_time_ms" to syncTimeMs.toString()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigSynced) return false
        return isSuccess == other.isSuccess &&
            syncTimeMs == other.syncTimeMs &&
            name == other.name &&
            description == other.description &&
            additionalParams == other.additionalParams
    }

    /**
     * Combines the same five fields that equals compares, so equal events produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = isSuccess.hashCode()
        result = result * 31 + syncTimeMs.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + description.hashCode()
        return result * 31 + additionalParams.hashCode()
    }

    override fun toString(): String =
        "ConfigSynced(isSuccess=$isSuccess, syncTimeMs=$syncTimeMs, name=$name, " +
            "description=$description, additionalParams=$additionalParams)"
}
