package com.yandex.iot.js

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

/**
 * Parses JS arguments into, and serializes results from, one type, through [jsonCoder].
 */
class JsCoder(private val serializer: KSerializer<Any?>) : JsParser, JsSerializer {
    override fun parse(json: JsonElement): Any? = jsonCoder.decodeFromJsonElement(serializer, json)

    override fun serialize(result: Any?): JsonElement = jsonCoder.encodeToJsonElement(serializer, result)
}

/** The coder of type [T]. */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> get(): JsCoder = JsCoder(serializer<T>() as KSerializer<Any?>)

/** The coder of a Java @Serializable type, through its own Companion.serializer(). */
@Suppress("UNCHECKED_CAST")
fun get(serializer: KSerializer<*>): JsCoder = JsCoder(serializer as KSerializer<Any?>)

/** Takes the argument as a plain string. */
object StringParser : JsParser {
    override fun parse(json: JsonElement): Any? = json.jsonPrimitive.content
}
