/*
 * Defines JSON payloads that carry a string id; Ready is the only shown variant.
 */
package com.yandex.div.storage.rawjson

import org.json.JSONObject

internal sealed interface RawJson {
    val id: String
    val data: JSONObject

    data class Ready(
        override val id: String,
        override val data: JSONObject
    ) : RawJson
}
