/*
 * Decodes the "lifecycle" JSON node of shared document data into a LifecycleSharedData slice and
 * reports decode failures instead of throwing them.
 */
package com.yandex.browser.lib.slidepanel.details.flex.document.shared.lifecycle

import com.yandex.browser.lib.slidepanel.logging.ErrorReporter

import flex.core.model.SharedData
import flex.parser.shared.SharedDataSliceParser

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

class LifecycleSharedDataParser(val reporter: ErrorReporter) : SharedDataSliceParser() {
    override fun getJsonKey(): String = "lifecycle"
    override fun getSharedDataParserType(): String = "LifecycleSharedDataParser"

    override fun tryParse(json: Json, data: JsonElement): SharedData.Slice? {
        try {
            // A node that does not fit the LifecycleSharedData serializer throws
            // SerializationException, which is handled below.
            return json.decodeFromJsonElement(LifecycleSharedData.Companion.serializer(), data) as LifecycleSharedData

        } catch (e: SerializationException) {
            // Only SerializationException is caught; any other exception propagates. Returning
            // null leaves the caller with no slice.
            reporter.reportError(
                "Shared data parsing failed('lifecycle' node)!",
                null,
                e
            )
            return null
        }
    }
}
