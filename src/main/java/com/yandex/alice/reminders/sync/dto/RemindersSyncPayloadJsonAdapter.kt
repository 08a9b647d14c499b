/*
 * Converts RemindersSyncPayload to and from JSON with the keys "typed_semantic_frame" and
 * "analytics", passing each value to the adapter Moshi supplies for its type. fromJson tracks only
 * whether "analytics" was seen. If it was, the primary constructor is called; if not, the cached
 * reflective synthetic constructor fills in the default Analytics. The semantic frame is required
 * on both paths.
 */
package com.yandex.alice.reminders.sync.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemindersSyncPayloadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemindersSyncPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("typed_semantic_frame", "analytics")

  private val syncSemanticFrameAdapter: JsonAdapter<SyncSemanticFrame> =
      moshi.adapter<SyncSemanticFrame>(SyncSemanticFrame::class.java, emptySet(), "semanticFrame")

  private val analyticsAdapter: JsonAdapter<Analytics> = moshi.adapter<Analytics>(Analytics::class.java,
      emptySet(), "analytics")

  @Volatile
  private var constructorRef: Constructor<RemindersSyncPayload>? = null

  override fun fromJson(reader: JsonReader): RemindersSyncPayload {
    var semanticFrame: SyncSemanticFrame? = null
    var analytics: Analytics? = null
    // The bit for semanticFrame is never cleared, because that parameter has no default; only bit
    // 1 tracks analytics.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          semanticFrame = syncSemanticFrameAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("semanticFrame", "typed_semantic_frame", reader)
        }
        1 -> {
          analytics = analyticsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("analytics",
              "analytics", reader)
          // 0xFFFFFFFD is the inverse of 2, so this clears bit 1 to mark analytics as supplied.
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 1 cleared is -3, so this branch runs only when "analytics" was read. A body that
    // holds only "typed_semantic_frame" keeps -1 and takes the else branch.
    return if (mask0 == -3) {
      RemindersSyncPayload(
          semanticFrame = semanticFrame ?:
              throw Util.missingProperty("semanticFrame", "typed_semantic_frame", reader),
          analytics = analytics as Analytics
      )
    } else {
      val localConstructor: Constructor<RemindersSyncPayload> = this.constructorRef ?:
          RemindersSyncPayload::class.java.getDeclaredConstructor(SyncSemanticFrame::class.java, Analytics::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // When "analytics" is absent, analytics is still null here, and the set bit 1 makes the
      // synthetic constructor substitute Analytics(). A missing frame throws before any object is
      // built.
      localConstructor.newInstance(
          semanticFrame ?: throw Util.missingProperty("semanticFrame", "typed_semantic_frame", reader),
          analytics,
          mask0,
          null
      )
    }
  }

  /**
   * Both keys are always written, so a defaulted Analytics is serialized with its four default
   * values.
   */
  override fun toJson(writer: JsonWriter, value_: RemindersSyncPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("typed_semantic_frame")
    syncSemanticFrameAdapter.toJson(writer, value_.semanticFrame)
    writer.name("analytics")
    analyticsAdapter.toJson(writer, value_.analytics)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RemindersSyncPayload").append(')') }
}
