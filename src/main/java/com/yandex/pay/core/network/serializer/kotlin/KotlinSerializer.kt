package com.yandex.pay.core.network.serializer.kotlin

import com.yandex.pay.core.network.serializer.Serializer

import kotlin.reflect.KType
import kotlin.reflect.typeOf

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Класс для десериализации с помощью Kotlin serialization
 */
@Suppress("UNCHECKED_CAST")
internal class KotlinSerializer : Serializer {

    /**
     * The polymorphic type field is named by BRANCH_KEY, not the library's default "type".
     */
    private val json: Json = Json {
        classDiscriminator = BRANCH_KEY
    }

    /**
     * The result is cast unchecked to T, so a mismatch with targetType fails only where the value
     * is used.
     */
    fun <T : Any> decodeFromJson(str: String, targetType: KType): T {
        return json.decodeFromString(
            json.serializersModule.serializer(targetType),
            str
        ) as T
    }

    inline fun <reified T : Any> decodeFromJson(str: String): T = decodeFromJson(str, typeOf<T>())
}

/** The discriminator key, read from its name; no polymorphic model of the tree decodes through it yet. */
private const val BRANCH_KEY = "branch"
