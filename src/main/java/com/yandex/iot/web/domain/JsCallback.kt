package com.yandex.iot.web.domain

/**
 * The callbacks of a JavaScript handler, under the name the satellite handlers import.
 */
typealias JsCallback = com.yandex.iot.js.JsCallbacks
