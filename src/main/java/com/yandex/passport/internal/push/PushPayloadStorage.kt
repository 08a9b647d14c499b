/*
 * Exposes a persisted string map as an Android Bundle. The map is delegated to MusicBarSwitch,
 * which is given an encoding and a decoding PushPayloadStorageMapConverter and the name
 * "passport_push_payload_storage".
 */
package com.yandex.passport.internal.push

import android.os.Bundle
import com.yandex.music.view.MusicBarSwitch
import com.yandex.passport.internal.util.storage.PersistableMap

class PushPayloadStorage {

    val map: PersistableMap by MusicBarSwitch(
        PushPayloadStorageMapConverter(0),
        PushPayloadStorageMapConverter(1),
        "passport_push_payload_storage",
        null,
        9
    )

    /**
     * Returns null rather than an empty Bundle when nothing is stored; a non-String key or value
     * makes the casts throw ClassCastException.
     */
    fun get(): Bundle? {
        if (map.wrappedMap.isNotEmpty()) {
            val bundle = Bundle()
            for ((key, value) in map.wrappedMap) {
                bundle.putString(key as String, value as String)
            }
            return bundle
        } else {
            return null
        }
    }
}
