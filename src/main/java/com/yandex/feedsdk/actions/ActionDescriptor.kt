package com.yandex.feedsdk.actions

import kotlin.reflect.KClass

/**
 * Registers one action type: its name in the JSON, its class, the provider of the serializer that
 * reads it, the lazily built handler that runs it, and the parser extensions it brings.
 */
class ActionDescriptor<T : Any>(
    @JvmField val type: String,
    val clazz: KClass<T>,
    @JvmField val serializer: () -> Any?,
    val handler: Lazy<*>,
    val extensions: List<*>,
)
