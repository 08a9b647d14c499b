package com.yandex.iot.general.domain.js.handlers

import com.yandex.iot.common.settings.SettingsPage
import com.yandex.iot.js.JsParser
import com.yandex.iot.js.jsonCoder
import kotlinx.serialization.json.JsonElement

object SettingsPageJsParser : JsParser {

    /**
     * The result is a SettingsPage, which is what SettingsPageJsHandler casts it to.
     */
    override fun parse(element: JsonElement): Any {
        return jsonCoder.decodeFromJsonElement(SettingsPage.serializer(), element)
    }
}
