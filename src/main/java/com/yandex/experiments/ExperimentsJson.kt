package com.yandex.experiments

import com.yandex.experiments.filter.SimpleFilter
import com.yandex.experiments.filter.SimpleFilterRelationProvider
import com.yandex.experiments.filter.parser.FilterParser
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject
import com.yandex.experiments.filter.grammar.Expression as FilterExpression

/** Reads studies' JSON: names, params and filters (moved out of the merged androidx.tracing.TraceApp). */
object ExperimentsJson {
    /**
     * Returns null when composite_filter is absent. Otherwise a new FilterParser turns the
     * string into reverse Polish notation and builds the expression tree from that.
     */
    @JvmStatic
    fun getCompositeFilter(json: JSONObject): FilterExpression? {
        try {
            if (json.has("composite_filter")) {
                val parser = FilterParser()
                val filter = getString("composite_filter", json)
                // Aliases are cleared before parsing, so the expression is built with none
                // defined.
                parser.mAliases.clear()
                return parser.createExpression(parser.reversePolishNotation(filter))
            }
            return null
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Copies each entry of the params object into a string map. A missing params key gives
     * Params.EMPTY rather than null, and a params value that is not an object throws a
     * RuntimeException wrapping the JSONException.
     */
    @JvmStatic
    fun getParams(json: JSONObject): Params? {
        try {
            if (json.has("params")) {
                val paramsJson = json.getJSONObject("params")
                val params = HashMap<String, String>()
                for (key in paramsJson.keys()) {
                    params[key] = paramsJson.getString(key)
                }
                return Params(params)
            }
            return Params.EMPTY
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
    }

    /**
     * Builds a filter from json[key]. Each property of that object is parsed by the relation
     * handler the provider returns for its name, and each handler gets the name and the whole
     * filter object. A missing key gives null, and JSON type errors become RuntimeException.
     */
    @JvmStatic
    fun getSimpleFilterFromRoot(
        json: JSONObject,
        key: String,
        provider: SimpleFilterRelationProvider,
    ): SimpleFilter? {
        try {
            if (json.has(key)) {
                val filterJson = json.getJSONObject(key)
                val relations = HashMap<String, Any?>()
                for (name in filterJson.keys()) {
                    relations[name] = provider.getRelationHandler(name).parseFromJson(name, filterJson)
                }
                return SimpleFilter(relations, provider)
            }
            return null
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
    }

    /**
     * A missing key or a failed read throws a RuntimeException wrapping the JSONException, so
     * callers get an unchecked failure instead of a null.
     */
    @JvmStatic
    fun getString(key: String, json: JSONObject): String? {
        try {
            return json.getString(key)
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
    }
}
