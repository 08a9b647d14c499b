package com.yandex.div.json

import org.json.JSONObject

/** An entity that writes itself back to JSON. */
interface JSONSerializable {
    fun writeToJSON(): JSONObject
}
