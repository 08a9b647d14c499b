@file:JvmName("CommonKt")
@file:JvmMultifileClass

package com.evraro.cookies

import org.json.JSONObject

/**
 * Merges this object into [target]: every top-level key of this object is put into [target],
 * replacing a value stored there under the same key, and [target] is returned.
 */
fun JSONObject.mergeTo(target: JSONObject): JSONObject {
    for (key in keys()) {
        target.put(key, get(key))
    }
    return target
}
