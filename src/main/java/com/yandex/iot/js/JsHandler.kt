package com.yandex.iot.js

/**
 * The base of the iot JavaScript handlers: the parser that turns the JSON from JavaScript into
 * their argument.
 */
abstract class JsHandler(@JvmField val parser: JsParser)
