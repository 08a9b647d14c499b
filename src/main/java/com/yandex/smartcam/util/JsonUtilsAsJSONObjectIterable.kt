/*
 * Lets a JSONArray of objects be looped over, each iterator starting at index 0.
 */
package com.yandex.smartcam.util

import org.json.JSONArray
import org.json.JSONObject

internal class JsonUtilsAsJSONObjectIterable(
    private val thisAsIterable: JSONArray
) :
    Iterable<JSONObject> {
    override fun iterator(): Iterator<JSONObject> = JSONObjectArrayIterator(thisAsIterable)
}
