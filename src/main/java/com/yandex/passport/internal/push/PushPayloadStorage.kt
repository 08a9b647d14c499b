/*
 * Copies every entry of the map supplied by the PersistableMap delegate into a new Android Bundle,
 * or returns null when the map holds no entries.
 */
package com.yandex.passport.internal.push

import android.os.Bundle
import com.yandex.passport.internal.util.storage.PersistableMap
import com.yandex.passport.internal.util.storage.`PersistableMap$Delegate`

class PushPayloadStorage {

    val map: PersistableMap by `PersistableMap$Delegate`(
        PushPayloadStorageMapConverter(0),
        PushPayloadStorageMapConverter(1),
        "passport_push_payload_storage",
        null
    )

    fun get(): Bundle? {
        if (map.wrappedMap.isNotEmpty()) {
            val bundle = Bundle()
            for ((key, value) in map.wrappedMap) {
                // Keys and values are cast to String, so any non-string entry throws
                // ClassCastException.
                bundle.putString(key as String, value as String)
            }
            return bundle
        } else {
            return null
        }
    }
}
