/*
 * Iterates a JSONArray as JSONObjects by index, rechecking its length on each call.
 */
package com.yandex.smartcam.util

import org.json.JSONArray
import org.json.JSONObject

internal class JSONObjectArrayIterator(
    val jsonArray: JSONArray
) : Iterator<JSONObject> {
    var index: Int = -1

    override fun hasNext(): Boolean {
        if (jsonArray.length() == 0 || index + 1 >= jsonArray.length()) return false
        return true
    }

    override fun next(): JSONObject {
        if (index + 1 >= jsonArray.length()) throw NoSuchElementException("index: ${index + 1}")
        // getJSONObject throws JSONException when the element is not an object.
        return jsonArray.getJSONObject(++index)
    }
}
