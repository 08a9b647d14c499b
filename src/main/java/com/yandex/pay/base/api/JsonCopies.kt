/*
 * Both deepCopy overloads build a new container and pass each element to copyValue with depth
 * lowered by one, which stops the recursion. With depth 1 the outer container is new but nested
 * containers are shared. Depth 0 or below behaves the same way.
 */
package com.yandex.pay.base.api

import org.json.JSONArray
import org.json.JSONObject

/** Copies of org.json containers: the first [depth] levels are copied, deeper containers are shared. */
object JsonCopies {
  @JvmStatic
  fun deepCopy(array: JSONArray, depth: Int): JSONArray {
    val copy = JSONArray()
    for (i in 0 until array.length()) copy.put(copyValue(array.opt(i), depth - 1))
    return copy
  }

  @JvmStatic
  fun deepCopy(depth: Int, obj: JSONObject): JSONObject {
    val copy = JSONObject()
    for (key in obj.keys()) copy.put(key, copyValue(obj.opt(key), depth - 1))
    return copy
  }

  /**
   * Once depth reaches zero, values come back as they are, so deeper containers are shared with
   * the source.
   */
  private fun copyValue(value: Any?, depth: Int): Any? = when {
    depth <= 0 -> value
    value is JSONArray -> deepCopy(value, depth)
    value is JSONObject -> deepCopy(depth, value)
    else -> value
  }
}
