// Stand-in for the VK push SDK: reads a file data store's value back from JSON.
package com.vk.push.core.filedatastore

import org.json.JSONException
import org.json.JSONObject

interface JsonDeserializer<T> {
    @Throws(JSONException::class)
    fun fromJson(jsonObject: JSONObject): T
}
