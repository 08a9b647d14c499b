/*
 * Reads and writes Action as a JSON object with a single "action" key, and hands the nested value
 * to the ActionValue adapter taken from the shared Moshi instance. The name options and that
 * nested adapter are built once in the constructor and reused by every read and write.
 */
package com.yandex.alice.reminders.sync.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Action>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action")

  private val actionValueAdapter: JsonAdapter<ActionValue> = moshi.adapter<ActionValue>(ActionValue::class.java,
      emptySet(), "value")

  /**
   * Throws if "action" is absent or null. Unknown keys are skipped, and a repeated "action" key
   * keeps the last value read.
   */
  override fun fromJson(reader: JsonReader): Action {
    var value_: ActionValue? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          value_ = actionValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "action",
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
    return Action(
        value_ ?: throw Util.missingProperty("value__", "action", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Action?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    actionValueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * The capacity of 28 equals the length of the string built here.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Action").append(')') }
}
