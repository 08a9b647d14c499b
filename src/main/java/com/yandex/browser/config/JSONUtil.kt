@file:JvmName("JSONUtil")

package com.yandex.browser.config

import org.json.JSONObject

// Moved, body unchanged, out of FeatureHelpers.kt: its caller reaches it as JSONUtil.createJsonPair.

fun createJsonPair(key: String, value: String): JSONObject {
    val jsonObject = JSONObject()
    jsonObject.put(key, value)
    return jsonObject
}
