/*
 * Converts ApiResponseData to and from a JSON object with the keys code, text and contacts. Every
 * field is nullable and none has a default, so fromJson needs no presence mask or reflective
 * constructor. An absent key and an explicit null both yield null, and unknown keys are skipped.
 */
package com.yandex.contacts.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.yandex.contacts.data.Contact

@Suppress("unused", "DEPRECATION")
class ApiResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiResponseData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "text", "contacts")

    /**
     * One nullable string adapter serves both code and text; the "code" argument only names the
     * property in Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "code")

    private val nullableListOfContactAdapter: JsonAdapter<List<Contact>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Contact::class.java), emptySet(), "contacts")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ApiResponseData").append(')') 
    }

    override fun fromJson(reader: JsonReader): ApiResponseData {
        var code: String? = null
        var text: String? = null
        var contacts: List<Contact>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> code = this.nullableStringAdapter.fromJson(reader)
                1 -> text = this.nullableStringAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value, so the last occurrence in the
                // object wins.
                2 -> contacts = this.nullableListOfContactAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        return ApiResponseData(
            code = code,
            text = text,
            contacts = contacts)
    }

    override fun toJson(writer: JsonWriter, value: ApiResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written in order. Null fields go through the nullable adapters, so
        // whether they appear as JSON null depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value.code)
        writer.name("text")
        this.nullableStringAdapter.toJson(writer, value.text)
        writer.name("contacts")
        this.nullableListOfContactAdapter.toJson(writer, value.contacts)
        writer.endObject()
    }
}
