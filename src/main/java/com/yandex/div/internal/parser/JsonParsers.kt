package com.yandex.div.internal.parser

import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.missingValue
import org.json.JSONArray
import org.json.JSONObject

/** Writes values back to div JSON, and reads a required raw one. */
object JsonParsers {
    /** Puts [value] under [key]: entities as their JSON, others as they are; null puts nothing. */
    @JvmStatic
    fun write(json: JSONObject, key: String, value: Any?) {
        if (value == null) return
        json.put(key, if (value is JSONSerializable) value.writeToJSON() else value)
    }

    /** Puts [value] under [key] as write(json, key, value) does. */
    @JvmStatic
    fun write(context: ParsingEnvironment, json: JSONObject, key: String, value: Any?) = write(json, key, value)

    /** Puts [list] under [key] as an array; null or empty puts nothing. */
    @JvmStatic
    fun write(key: String, list: List<*>?, json: JSONObject) {
        if (list.isNullOrEmpty()) return
        val array = JSONArray()
        list.forEach { array.put(if (it is JSONSerializable) it.writeToJSON() else it) }
        json.put(key, array)
    }

    /** The raw value of [key]; a missing one throws. */
    @JvmStatic
    fun read(json: JSONObject, key: String): Any =
        json.opt(key)?.takeUnless { it == JSONObject.NULL } ?: throw missingValue(key, json)
}

/** Puts [value] under [key] as [JsonParsers.write] does, a list as an array. */
fun JSONObject.write(key: String, value: Any?) =
    if (value is List<*>) JsonParsers.write(key, value, this) else JsonParsers.write(this, key, value)
