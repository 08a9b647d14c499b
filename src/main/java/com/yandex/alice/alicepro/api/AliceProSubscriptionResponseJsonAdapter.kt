/*
 * Reads and writes AliceProSubscriptionResponse by passing each key to the Moshi adapter for its
 * property type. Both properties are gathered during one scan of the object and combined at the
 * end. Unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.yandex.alice.alicepro.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AliceProSubscriptionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AliceProSubscriptionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("FileUploadParams",
            "AliceProState")

    private val nullableFileUploadParamsAdapter: JsonAdapter<FileUploadParams?> =
            moshi.adapter(FileUploadParams::class.java, emptySet(), "fileUploadParams")

    private val aliceProStateAdapter: JsonAdapter<AliceProState> =
            moshi.adapter(AliceProState::class.java, emptySet(), "aliceProState")

    override fun fromJson(reader: JsonReader): AliceProSubscriptionResponse? {
        var fileUploadParams: FileUploadParams? = null
        var aliceProState: AliceProState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // FileUploadParams may be JSON null or absent; both leave this field null.
                0 -> fileUploadParams = nullableFileUploadParamsAdapter.fromJson(reader)
                // AliceProState may be absent but not null; each case raises its own error, here
                // or at construction.
                1 -> aliceProState = aliceProStateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("aliceProState", "AliceProState", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No property has a default, so the constructor is called directly without a mask.
        return AliceProSubscriptionResponse(
            fileUploadParams = fileUploadParams,
            aliceProState = aliceProState ?: throw Util.missingProperty("aliceProState",
                    "AliceProState", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AliceProSubscriptionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("FileUploadParams")
        nullableFileUploadParamsAdapter.toJson(writer, value.fileUploadParams)
        writer.name("AliceProState")
        aliceProStateAdapter.toJson(writer, value.aliceProState)
        writer.endObject()
    }

    /**
     * 50 is 21 for the prefix, plus 28 for the class name, plus 1.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("AliceProSubscriptionResponse").append(')')
    }
}
