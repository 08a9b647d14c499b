package com.yandex.iot.js

import com.yandex.div.core.actions.DivActionTypedUpdateStructureHandler
import org.json.JSONArray
import org.json.JSONObject

/**
 * A JSON array as one step of a structure path (keys are positions). Moved, body unchanged, out
 * of com.yandex.pay.NucErrorHandlerImpl (kind 14); JsParsers' object steps (kind 15) create it.
 */
class `JsParsers$ArrayStructure`(
    @JvmField
    var nucErrorHandler: Any?
) : DivActionTypedUpdateStructureHandler.Structure {

    /**
     * The key is an array position in text. A non-numeric key throws NumberFormatException, and an
     * out-of-range position yields null from opt.
     */
    override fun get(index: String): DivActionTypedUpdateStructureHandler.Structure? {
        val value = (nucErrorHandler as JSONArray).opt(index.toInt())
        return when (value) {
            is JSONArray -> `JsParsers$ArrayStructure`(value)
            is JSONObject -> JsParsers(value, 15)
            // A missing slot and an explicit JSON null both read as "no structure". Strings and
            // numbers become NonStructure.
            null, JSONObject.NULL -> null
            else -> DivActionTypedUpdateStructureHandler.Structure.NonStructure
        }
    }

    override fun set(index: String, value: Any?) {
        val jsonArrayProxy = nucErrorHandler as JSONArray
        val intIndex = index.toInt()
        // An index equal to length() is allowed and appends, so a length-3 array accepts 0..3. A
        // negative index or one past that throws.
        if (intIndex < 0 || intIndex > jsonArrayProxy.length()) {
            throw IndexOutOfBoundsException()
        }
        // Failures from put, such as a JSONException, are swallowed, and the array is left
        // unchanged.
        runCatching {
            jsonArrayProxy.put(intIndex, value)
        }
    }
}
