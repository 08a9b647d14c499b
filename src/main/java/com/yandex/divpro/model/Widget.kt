/*
 * Models a screen of type widget and serializes it into one JSONObject. Besides the common screen
 * fields, it carries placement data (linked screen id, order, place id) and a required payload.
 * Nullable scalars go through write. Log URLs and viewer-specific data are added only when they
 * are non-null.
 */
package com.yandex.divpro.model

import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.write
import com.yandex.div.json.JSONSerializable
import com.yandex.divpro.model.AllowedTimeInterval as Interval
import org.json.JSONObject

public class Widget(
    override val allowedTimeIntervals: List<Interval>?,
    override val expiryDate: Long?,
    override val id: String?,
    override val ignoreIntervalBetweenShowing: Boolean,
    public val linkedScreenId: String?,
    override val logUrls: ScreenLogUrls?,
    public val order: Long?,
    public val payload: ScreenPayload,
    public val placeId: String?,
    override val priority: Long?,
    override val showCount: Long,
    override val startDate: Long?,
    override val viewerSpecific: ViewerSpecificData?
) : JSONSerializable, ScreenBase {
  override fun writeToJSON(): JSONObject {
    return JSONObject().apply {
      write("allowed_time_intervals", allowedTimeIntervals)
      write("expiry_date", expiryDate)
      put("id", id)
      put("ignore_interval_between_showing", ignoreIntervalBetweenShowing)
      write("linked_screen_id", linkedScreenId)
      logUrls?.writeToJSON()?.let { put("log_urls", it) }
      write("order", order)
      // The payload is non-nullable, so its JSON is put without a null check, unlike log URLs and
      // viewer data.
      put("payload", payload.writeToJSON())
      // With org.json, put with a null placeId removes the key, so place_id is left out rather
      // than written as JSON null.
      put("place_id", placeId)
      write("priority", priority)
      put("show_count", showCount)
      write("start_date", startDate)
      put("type", "widget")
      viewerSpecific?.writeToJSON()?.let { put("viewer_specific", it) }
    }
  }

  public companion object {
    @JvmField
    public val ALLOWED_TIME_INTERVALS_VALIDATOR: ListValidator<Interval> = listValidator()
  }
}
