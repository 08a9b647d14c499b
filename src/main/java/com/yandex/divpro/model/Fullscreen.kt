/*
 * Describes a fullscreen screen with its scheduling, display limits, payloads and show triggers.
 * It serializes to JSON with snake_case keys and a fixed type tag. The companion validators reject
 * empty lists for time intervals, payloads and triggers.
 */
package com.yandex.divpro.model

import com.yandex.div.internal.parser.JsonParsers
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.json.JSONSerializable
import com.yandex.divpro.model.ShowTrigger as Trigger
import org.json.JSONObject

class Fullscreen(
  override val allowedTimeIntervals: List<AllowedTimeInterval>?,
  override val expiryDate: Long?,
  override val id: String?,
  override val ignoreIntervalBetweenShowing: Boolean,
  override val logUrls: ScreenLogUrls?,
  val payloads: List<ScreenPayload>?,
  override val priority: Long?,
  override val showCount: Long,
  override val startDate: Long?,
  val triggers: List<Trigger>?,
  override val viewerSpecific: ViewerSpecificData?
) : JSONSerializable, ScreenBase {
  override fun writeToJSON(): JSONObject {
    return JSONObject().apply {
      JsonParsers.write("allowed_time_intervals", allowedTimeIntervals, this)
      JsonParsers.write(this, "expiry_date", expiryDate)
      // With org.json, putting a null value removes the key, so a null id leaves no id entry.
      put("id", id)
      put("ignore_interval_between_showing", ignoreIntervalBetweenShowing)
      // Nested objects are serialized by their own writeToJSON, and only when present.
      logUrls?.let { put("log_urls", it.writeToJSON()) }
      JsonParsers.write("payloads", payloads, this)
      JsonParsers.write(this, "priority", priority)
      put("show_count", showCount)
      JsonParsers.write(this, "start_date", startDate)
      JsonParsers.write("triggers", triggers, this)
      put("type", "fullscreen")
      viewerSpecific?.let { put("viewer_specific", it.writeToJSON()) }
    }
  }

  companion object {
    /**
     * Each validator passes a list only when it has at least one element, so a list of size 0
     * fails.
     */
    val ALLOWED_TIME_INTERVALS_VALIDATOR =
      ListValidator<AllowedTimeInterval> { it.size >= 1 }
    val PAYLOADS_VALIDATOR =
      ListValidator<ScreenPayload> { it.size >= 1 }
    val TRIGGERS_VALIDATOR =
      ListValidator<Trigger> { it.size >= 1 }
  }
}
