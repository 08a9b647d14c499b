package com.yandex.div.storage.templates

import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div2.DivBlurJsonParser

import org.json.JSONObject

/**
 * Result type is Any, so callers must cast to the type their kind produces.
 */
internal class CreateDivDataLambda(
    private val environment: DivParsingEnvironment,
    private val json: JSONObject,
    private val kind: Int
) : () -> Any {

    // Kind 0 parses the div data itself, any other kind parses the templates.
    override fun invoke(): Any = when (kind) {
        0 -> DivBlurJsonParser.fromJson_2(environment, json)
        else -> environment.parseTemplatesWithResultAndDependencies(json)
    }
}
