package com.yandex.feedsdk.actions

import kotlin.reflect.KClass

import kotlinx.serialization.KSerializer

/**
 * Registers one action type: its name in the JSON, its class, the serializer that reads it, the
 * lazily built handler that runs it, and the parser extensions it brings.
 */
class ActionDescriptor<T : Any>(
    val type: String,
    val clazz: KClass<T>,
    val serializer: KSerializer<*>,
    val handler: Lazy<*>,
    val extensions: List<*>,
)
