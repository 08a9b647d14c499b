package com.yandex.smartcamera.multiplatform.networking.client

import kotlin.reflect.KType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** The HTTP methods a [KmpRequest] names; its method code is the ordinal plus one. */
public enum class KmpRequestMethod { GET, POST }

/**
 * A request before its body is serialized: [body] is a [RequestBody], a String, a ByteArray or an
 * object that the JSON serializer encodes as [bodyType].
 */
public class KmpRequest(
    public val url: KmpUrl,
    public val method: Int,
    public val headers: Map<String, String?>,
    public val body: Any?,
    public val bodyType: KType,
    public val contentType: String?,
) {
    /** Bodies that are already RequestBody, String or ByteArray pass through; others are encoded on [dispatcher]. */
    public suspend fun serializeBody(serializer: JsonSerializer, dispatcher: CoroutineDispatcher): RawKmpRequest {
        val data = body
        val requestBody = when (data) {
            null -> null
            is RequestBody -> data
            is String -> StringRequestBody(data)
            is ByteArray -> ByteArrayRequestBody(data)
            else -> withContext(dispatcher) { serializer.serialize(data, bodyType) }
        }
        return RawKmpRequest(url, method, headers, requestBody, contentType)
    }
}
