/*
 * Converts ApiRequestParams to and from a JSON object whose single key, contacts, holds a Snapshot
 * of Contact. That value is read and written by an adapter Moshi resolves for the generic type.
 * Unknown keys are skipped, and contacts is required: a null value or a missing key both throw.
 */
package com.yandex.contacts.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.contacts.data.Contact
import com.yandex.contacts.data.Snapshot

@Suppress("unused", "DEPRECATION")
class ApiRequestParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiRequestParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contacts")

    /**
     * Building the parameterized type Snapshot<Contact> makes Moshi look up an adapter for the
     * full generic type rather than for the raw Snapshot class.
     */
    private val snapshotOfContactAdapter: JsonAdapter<Snapshot<Contact>> = moshi.adapter<Snapshot<Contact>>(Types.newParameterizedType(Snapshot::class.java, Contact::class.java), emptySet(), "contacts")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ApiRequestParams").append(')') 
    }

    override fun fromJson(reader: JsonReader): ApiRequestParams {
        var contacts: Snapshot<Contact>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    contacts = this.snapshotOfContactAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contacts", "contacts", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // The missing-property check runs only after the whole object is consumed, so a contacts
        // key appearing anywhere in the object satisfies it.
        return ApiRequestParams(contacts = contacts ?: throw Util.missingProperty("contacts", "contacts", reader))
    }

    override fun toJson(writer: JsonWriter, value: ApiRequestParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contacts")
        this.snapshotOfContactAdapter.toJson(writer, value.contacts)
        writer.endObject()
    }
}
