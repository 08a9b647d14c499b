/*
 * Converts AutofillStats to and from JSON objects with Moshi. fromJson matches each key against a
 * fixed options table by index, reads every value with one shared nullable String adapter, and
 * builds the data class from whatever keys it found. toJson writes all six keys in a fixed order.
 */
package com.yandex.feedback.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AutofillStatsJsonAdapter(moshi: Moshi) : JsonAdapter<AutofillStats>() {
    /**
     * The index order here must match the when branches in fromJson. selectName returns 0 for
     * form_name through 5 for status_statistics, and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "form_name",
            "field_name",
            "field_identifier",
            "field_type",
            "forms_seen",
            "status_statistics"
        )

    /**
     * A single adapter serves all six fields because every field is String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "formName"
    )

    public override fun toString(): String {
        return "GeneratedJsonAdapter(AutofillStats)"
    }

    /**
     * Missing keys stay null, a repeated key keeps its last value, and a JSON null is accepted for
     * every field, so absent data never makes this fail. For example, {"field_type":"x","extra":1}
     * gives fieldType "x", skips extra, and leaves the other five fields null.
     */
    public override fun fromJson(reader: JsonReader): AutofillStats {
        var formName: String? = null
        var fieldName: String? = null
        var fieldIdentifier: String? = null
        var fieldType: String? = null
        var formsSeen: String? = null
        var statusStatistics: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> formName = nullableStringAdapter.fromJson(reader)

                1 -> fieldName = nullableStringAdapter.fromJson(reader)

                2 -> fieldIdentifier = nullableStringAdapter.fromJson(reader)

                3 -> fieldType = nullableStringAdapter.fromJson(reader)

                4 -> formsSeen = nullableStringAdapter.fromJson(reader)

                5 -> statusStatistics = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AutofillStats(
            formName = formName,
            fieldName = fieldName,
            fieldIdentifier = fieldIdentifier,
            fieldType = fieldType,
            formsSeen = formsSeen,
            statusStatistics = statusStatistics
        )
    }

    /**
     * A null argument throws; for a non-null value, each field is written under its key in
     * declaration order.
     */
    public override fun toJson(writer: JsonWriter, value: AutofillStats?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("form_name")
        nullableStringAdapter.toJson(writer, value.formName)

        writer.name("field_name")
        nullableStringAdapter.toJson(writer, value.fieldName)

        writer.name("field_identifier")
        nullableStringAdapter.toJson(writer, value.fieldIdentifier)

        writer.name("field_type")
        nullableStringAdapter.toJson(writer, value.fieldType)

        writer.name("forms_seen")
        nullableStringAdapter.toJson(writer, value.formsSeen)

        writer.name("status_statistics")
        nullableStringAdapter.toJson(writer, value.statusStatistics)

        writer.endObject()
    }
}
