package com.yandex.iot.storage.domain.config

import com.yandex.iot.js.jsonCoder
import com.yandex.iot.storage.dto.Config
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * ConfigRepository's config merger (the merge role of the merged com.yandex.iot.web.di.WebModule,
 * its kind 5; ManualSlab_Factory kind 27 creates it).
 */
class ConfigMerger {

    /**
     * Overlays [update] on [current] at the JSON level; nested objects are merged one level deep.
     */
    fun merge(current: Config?, update: Config): Config {
        // With nothing stored, the update is used as is.
        if (current == null) {
            return update
        }
        val currentJson = jsonCoder.encodeToJsonElement(Config.serializer(), current).jsonObject
        val updateJson = jsonCoder.encodeToJsonElement(Config.serializer(), update).jsonObject
        // Keys present only in current are kept; the copy preserves their order and appends
        // new keys.
        val merged = LinkedHashMap<String, JsonElement>(currentJson)
        for ((key, value) in updateJson) {
            val element = currentJson[key]
            // Example: current {a: {x: 1, y: 2}, b: 1} and update {a: {y: 3}, b: 2} give {a:
            // {x: 1, y: 3}, b: 2}; objects nested deeper are replaced whole.
            if (value is JsonObject && element is JsonObject) {
                val nested = LinkedHashMap<String, JsonElement>(element.jsonObject)
                for ((nestedKey, nestedValue) in value.jsonObject) {
                    nested[nestedKey] = nestedValue
                }
                merged[key] = JsonObject(nested)
                continue
            }
            merged[key] = value
        }
        // Decoding throws if the merged object no longer fits Config.
        return jsonCoder.decodeFromJsonElement(Config.serializer(), JsonObject(merged))
    }
}
