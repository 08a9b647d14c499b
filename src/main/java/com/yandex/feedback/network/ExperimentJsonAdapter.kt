/*
 * Converts Experiment to and from JSON with Moshi, and both keys are required. fromJson scans keys
 * against an options table and reads them with one String adapter. It fails at once on an explicit
 * JSON null, and after the object closes it fails if either key never appeared. toJson writes name
 * and then value.
 */
package com.yandex.feedback.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExperimentJsonAdapter(moshi: Moshi) : JsonAdapter<Experiment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "name"
    )

    public override fun toString(): String {
        return "GeneratedJsonAdapter(Experiment)"
    }

    public override fun fromJson(reader: JsonReader): Experiment {
        var name: String? = null
        var value_: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here, at that key's position, before the rest of the
                // object is read.
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                1 -> {
                    value_ = stringAdapter.fromJson(reader)
                    if (value_ == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked after endObject so that keys may arrive in any order. For example, {"name":"a"}
        // passes the loop and then throws here for value.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (value_ == null) {
            throw Util.missingProperty("value__", "value", reader)
        }
        return Experiment(
            name = name,
            value = value_
        )
    }

    public override fun toJson(writer: JsonWriter, value: Experiment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("value")
        stringAdapter.toJson(writer, value.value)

        writer.endObject()
    }
}
