/*
 * Reads and writes ActionValue as a JSON object with one "enum_value" string, using a String
 * adapter from the shared Moshi instance. The name options and that adapter are created once per
 * adapter instance and reused by every call.
 */
package com.yandex.alice.reminders.sync.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActionValueJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActionValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enum_value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "value")

  /**
   * Example: {"enum_value": "x", "other": 1} yields ActionValue("x"), because the unknown key is
   * skipped. A missing or null "enum_value" throws instead.
   */
  override fun fromJson(reader: JsonReader): ActionValue {
    var value_: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "enum_value",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActionValue(
        value_ ?: throw Util.missingProperty("value__", "enum_value", reader)
    )
  }

  /**
   * A null argument is rejected here, so callers that need null output wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ActionValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enum_value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ActionValue").append(')') }
}
