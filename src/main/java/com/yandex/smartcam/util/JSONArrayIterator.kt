/*
 * Iterates a JSONArray by index, rechecking its length on each call.
 */
package com.yandex.smartcam.util

import org.json.JSONArray

internal class JSONArrayIterator(
    val jsonArray: JSONArray
) : Iterator<Any> {
    /**
     * Index of the last returned element; it starts at -1 so the first next reads 0.
     */
    var index: Int = -1

    override fun hasNext(): Boolean {
        if (jsonArray.length() == 0 || index + 1 >= jsonArray.length()) return false
        return true
    }

    override fun next(): Any {
        if (index + 1 >= jsonArray.length()) throw NoSuchElementException("index: ${index + 1}")
        return jsonArray[++index]
    }
}
