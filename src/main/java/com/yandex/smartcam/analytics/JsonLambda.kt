/*
 * Wraps a JSONObject for one of several uses chosen by classId: logging it whole as info, or
 * mapping a key to a key-value Pair.
 */
package com.yandex.smartcam.analytics

import com.yandex.smartcamera.multiplatform.analytics.Analytics.ParamsBuilder

import org.json.JSONObject

// classId selects which of the merged lambdas this instance runs
class JsonLambda(private val classId: Int, val info: JSONObject) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (this.classId) {
            0 -> {
                (arg as ParamsBuilder).param(this.info, "info")
                return Unit
            }
            1 -> {
                val key = arg as String
                // opt gives null for a missing key, so an absent key yields a Pair with a null
                // second value.
                return Pair(key, this.info.opt(key))
            }
            2 -> {
                val key = arg as String
                // getString throws JSONException when the key is absent, unlike the opt branch.
                return Pair(key, this.info.getString(key))
            }
            else -> {
                val key = arg as String
                return Pair(key, this.info.getString(key))
            }
        }
    }
}
