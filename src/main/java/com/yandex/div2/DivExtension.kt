package com.yandex.div2

import com.yandex.div.json.JSONSerializable
import org.json.JSONObject

/** An app's own extension of a div element: its id and free-form params. */
class DivExtension(@JvmField val id: String, @JvmField val params: JSONObject?) : JSONSerializable {
    constructor(json: JSONObject) : this(json.getString("id"), json.optJSONObject("params"))

    override fun writeToJSON(): JSONObject = JSONObject().put("id", id).put("params", params)
}
