/*
 * Converts ChatAdditionalData to and from a JSON object for Moshi, reading and writing all eight
 * fields through one shared String adapter. Reading matches each key by its index in a fixed
 * options list and skips keys it does not know. Writing emits the keys in that same fixed order.
 */
package com.yandex.feedback.storage.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatAdditionalDataJsonAdapter(moshi: Moshi) : JsonAdapter<ChatAdditionalData>() {
    /**
     * The order here sets the indices 0 to 7 that selectName returns in fromJson, so reordering it
     * without changing the when branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "dialogId",
        "lastMessageReqid",
        "rn",
        "yp",
        "reqid",
        "classifierId",
        "isTree"
    )
    /**
     * One String adapter reads and writes all eight fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "text"
    )

    override fun fromJson(reader: JsonReader): ChatAdditionalData {
        reader.beginObject()
        // Each property starts as null, so a key missing from the JSON leaves it null, and a key
        // that appears twice keeps the last value read.
        var text: String? = null
        var dialogId: String? = null
        var lastMessageReqId: String? = null
        var rn: String? = null
        var yp: String? = null
        var reqid: String? = null
        var classifierId: String? = null
        var isTree: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = nullableStringAdapter.fromJson(reader)
                1 -> dialogId = nullableStringAdapter.fromJson(reader)
                2 -> lastMessageReqId = nullableStringAdapter.fromJson(reader)
                3 -> rn = nullableStringAdapter.fromJson(reader)
                4 -> yp = nullableStringAdapter.fromJson(reader)
                5 -> reqid = nullableStringAdapter.fromJson(reader)
                6 -> classifierId = nullableStringAdapter.fromJson(reader)
                7 -> isTree = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An index of -1 means the name matched no option, so both the name and its
                    // value are consumed before the next hasNext check.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChatAdditionalData(
            text,
            dialogId,
            lastMessageReqId,
            rn,
            yp,
            reqid,
            classifierId,
            isTree
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatAdditionalData?) {
        // A null object is rejected with an exception rather than written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("dialogId")
        nullableStringAdapter.toJson(writer, value_.dialogId)
        writer.name("lastMessageReqid")
        nullableStringAdapter.toJson(writer, value_.lastMessageReqId)
        writer.name("rn")
        nullableStringAdapter.toJson(writer, value_.rn)
        writer.name("yp")
        nullableStringAdapter.toJson(writer, value_.yp)
        writer.name("reqid")
        nullableStringAdapter.toJson(writer, value_.reqid)
        writer.name("classifierId")
        nullableStringAdapter.toJson(writer, value_.classifierId)
        writer.name("isTree")
        nullableStringAdapter.toJson(writer, value_.isTree)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChatAdditionalData)"
    }
}
