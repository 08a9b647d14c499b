/*
 * Moshi adapter that turns SyncSemanticFrame into a JSON object and back. The object's one known
 * key, reminders_sync_semantic_frame, holds the action, which the adapter Moshi supplies for
 * Action reads and writes. Unknown keys are skipped.
 */
package com.yandex.alice.reminders.sync.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SyncSemanticFrameJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SyncSemanticFrame>() {
  /**
   * selectName returns 0 for this one name and -1 for any other; the loop in fromJson switches on
   * that.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reminders_sync_semantic_frame")

  private val actionAdapter: JsonAdapter<Action> = moshi.adapter<Action>(Action::class.java, emptySet(), "action")

  override fun fromJson(reader: JsonReader): SyncSemanticFrame {
    var action: Action? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while an absent key fails only after the object ends.
        // If the key repeats, the last value wins.
        0 -> action = actionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
            "reminders_sync_semantic_frame", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as a whole, nested objects included, so the reader stays aligned
          // on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SyncSemanticFrame(
        action ?: throw Util.missingProperty("action", "reminders_sync_semantic_frame", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SyncSemanticFrame?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reminders_sync_semantic_frame")
    actionAdapter.toJson(writer, value_.action)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SyncSemanticFrame").append(')') }
}
