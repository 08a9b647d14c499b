/*
 * Keeps a map from Uid to a Long time in a PersistableMap, which stores it as UTF-8 JSON bytes
 * produced by the shared jsonFormat.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.common.core.Uid
import com.yandex.passport.data.network.core.JsonFormatKt.jsonFormat
import com.yandex.passport.internal.serialization.UidSerializer
import com.yandex.passport.internal.util.storage.PersistableMap
import com.yandex.passport.internal.util.storage.`PersistableMap$Delegate`
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * One MapSerializer, built from UidSerializer and Long's serializer, both encodes and decodes the
 * map, so stored bytes read back with the same key and value types.
 */
internal class UpdateStatusTimeStorage {
    // Persists the uid -> time map as UTF-8 encoded JSON.
    private val storage: PersistableMap by MapSerializer(UidSerializer, Long.serializer()).let<_, `PersistableMap$Delegate`> { serializer ->
        `PersistableMap$Delegate`(
            { map: Map<Uid, Long> -> jsonFormat.encodeToString(serializer, map).toByteArray(Charsets.UTF_8) },
            { bytes: ByteArray -> jsonFormat.decodeFromString(serializer, String(bytes, Charsets.UTF_8)) },
            null,
            null,
        )
    }
}
