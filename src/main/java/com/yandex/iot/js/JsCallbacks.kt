package com.yandex.iot.js

import kotlinx.serialization.json.JsonElement

/** The callbacks that a [VoidWithCallbacksJsHandler] reports through: an outcome's name and its JSON. */
typealias JsCallbacks = (String, JsonElement) -> Unit
