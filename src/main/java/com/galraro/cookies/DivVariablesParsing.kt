@file:JvmMultifileClass
@file:JvmName("CommonKt")

package com.galraro.cookies

import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.json.ParsingException
import com.yandex.div2.DivVariable
import org.json.JSONArray
import org.json.JSONException

/**
 * Reads a card's variable declarations in array order. An entry that fails to parse is reported
 * to [logger] and skipped; an entry of an unknown type is skipped.
 */
fun parse(json: JSONArray, logger: ParsingErrorLogger): ArrayList<DivVariable> {
    val variables = ArrayList<DivVariable>(json.length())
    for (i in 0 until json.length()) {
        try {
            DivVariable.fromJson(json.getJSONObject(i))?.let { variables.add(it) }
        } catch (e: JSONException) {
            logger.logError(e)
        } catch (e: ParsingException) {
            logger.logError(e)
        }
    }
    return variables
}
