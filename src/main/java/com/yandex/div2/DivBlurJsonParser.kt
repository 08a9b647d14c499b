package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

/** Entry points for reading whole cards and patches from JSON, as the app's callers name them. */
object DivBlurJsonParser {
    /** Reads a card. */
    @JvmStatic
    fun fromJson_2(env: ParsingEnvironment, json: JSONObject): DivData = DivData(env, json)

    /** Reads a patch of a shown card. */
    @JvmStatic
    fun fromJson(env: ParsingEnvironment, json: JSONObject): DivPatch = DivPatch(env, json)
}
