/*
 * Extensions on JsonReader that read a whole array into a list, or skip values up to a given
 * token.
 */
@file:JvmName("JsonUtils")

package com.yandex.suggest.utils

import android.util.JsonReader
import android.util.JsonToken

inline fun <T> JsonReader.readArray(elementReader: (JsonReader) -> T): ArrayList<T> {
    beginArray()
    val result = ArrayList<T>()
    while (hasNext()) {
        result.add(elementReader(this))
    }
    endArray()
    return result
}

inline fun JsonReader.skipValues(endToken: JsonToken) {
    while (hasNext()) {
        when (peek()) {
            // Returns before the end token without consuming it, so the caller must still consume
            // that token itself, for example with endArray.
            endToken, JsonToken.END_DOCUMENT -> return
            else -> {}
        }
        skipValue()
    }
}
