/*
 * Pairs a successful Ktor response with the serializer that decodes its text body into a requested
 * type. The reified overload builds the KType and calls the KType version.
 */
package com.yandex.smartcamera.multiplatform.networking.client

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText

import kotlin.reflect.KType
import kotlin.reflect.typeOf

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class KmpResponse(
    public val wrappedResponse: HttpResponse,
    public val serializer: JsonSerializer
) {
    public suspend fun <T> decode(type: KType): T {
        // Reading the body text and parsing both run on the IO dispatcher, not the caller's
        // context.
        return withContext(Dispatchers.IO) {
            serializer.decode(wrappedResponse.bodyAsText(), type)
        }
    }

    public suspend inline fun <reified T> decode(): T = decode(typeOf<T>())
}
