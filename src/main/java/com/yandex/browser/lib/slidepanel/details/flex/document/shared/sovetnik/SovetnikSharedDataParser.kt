/*
 * Decodes the "sovetnik" JSON node of shared document data into a SovetnikSharedData slice and
 * reports decode failures instead of throwing them.
 */
package com.yandex.browser.lib.slidepanel.details.flex.document.shared.sovetnik

import com.yandex.browser.lib.slidepanel.logging.ErrorReporter

import flex.core.model.SharedData
import flex.parser.shared.SharedDataSliceParser

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

class SovetnikSharedDataParser(val reporter: ErrorReporter) : SharedDataSliceParser() {
    override fun getJsonKey(): String = "sovetnik"
    override fun getSharedDataParserType(): String = "SovetnikSharedDataParser"

    override fun tryParse(json: Json, data: JsonElement): SharedData.Slice? {
        try {
            // A node that does not fit the SovetnikSharedData serializer throws
            // SerializationException, which is handled below.
            return json.decodeFromJsonElement(SovetnikSharedData.Companion.serializer(), data) as SovetnikSharedData

        } catch (e: SerializationException) {
            // Only SerializationException is caught; any other exception propagates. Returning
            // null leaves the caller with no slice.
            reporter.reportError(
                "Shared data parsing failed('sovetnik' node)!",
                null,
                e
            )
            return null
        }
    }
}
