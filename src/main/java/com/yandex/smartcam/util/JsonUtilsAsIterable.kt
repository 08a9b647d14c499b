/*
 * Lets a JSONArray be used in for-loops, with a fresh iterator each time.
 */
package com.yandex.smartcam.util

import org.json.JSONArray

internal class JsonUtilsAsIterable(
    private val thisAsIterable: JSONArray
) :
    Iterable<Any> {
    override fun iterator(): Iterator<Any> = JSONArrayIterator(thisAsIterable)
}
