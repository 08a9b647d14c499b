/*
 * Serializes a screen of type story or flex to JSON, with the private primary constructor
 * recording in kind which public constructor built the object. The flex constructor puts its
 * trigger list in payloads, its JSON payload object in screenSettings and its Uri in triggers, so
 * both variants share the same loosely typed fields. writeToJSON branches on kind, casts these
 * fields back to the types that constructor accepted, and writes them under different keys. The
 * companion supplies validators that reject empty lists for both variants.
 */
package com.yandex.divpro.model

import android.net.Uri
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.write
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.divpro.model.AllowedTimeInterval as Interval
import com.yandex.divpro.model.ShowTrigger as ScreenTrigger
import org.json.JSONObject

/**
 * A screen of type "story" or "flex". [kind] records which constructor was used and
 * selects the JSON layout written by [writeToJSON].
 */
public class Story private constructor(
    private val kind: Int,
    override val allowedTimeIntervals: List<Interval>?,
    override val expiryDate: Long?,
    override val id: String?,
    override val ignoreIntervalBetweenShowing: Boolean,
    override val logUrls: ScreenLogUrls?,
    public val payloads: List<*>?,
    override val priority: Long?,
    public val screenSettings: Any?,
    override val showCount: Long,
    override val startDate: Long?,
    public val triggers: Any?,
    override val viewerSpecific: ViewerSpecificData?
) : JSONSerializable, ScreenBase {
  /**
   * Flex variant: the arguments reach the primary constructor by position, so the trigger list
   * lands in payloads, the JSON object in screenSettings and the Uri in triggers.
   */
  public constructor(
      allowedTimeIntervals: List<Interval>?,
      expiryDate: Long?,
      id: String?,
      ignoreIntervalBetweenShowing: Boolean,
      logUrls: ScreenLogUrls?,
      screenSettings: JSONObject?,
      priority: Long?,
      showCount: Long,
      startDate: Long?,
      payloads: List<ScreenTrigger>?,
      triggers: Uri?,
      viewerSpecific: ViewerSpecificData?
  ) : this(
      KIND_FLEX,
      allowedTimeIntervals,
      expiryDate,
      id,
      ignoreIntervalBetweenShowing,
      logUrls,
      payloads,
      priority,
      screenSettings,
      showCount,
      startDate,
      triggers,
      viewerSpecific
  )

  /**
   * Story variant: payloads is non-null here, and screenSettings and triggers hold lists that
   * writeToJSON later casts back to List.
   */
  public constructor(
      allowedTimeIntervals: List<Interval>?,
      expiryDate: Long?,
      id: String?,
      ignoreIntervalBetweenShowing: Boolean,
      logUrls: ScreenLogUrls?,
      payloads: List<ScreenPayload>,
      priority: Long?,
      screenSettings: List<StoryScreenSettings>?,
      showCount: Long,
      startDate: Long?,
      triggers: List<ScreenTrigger>?,
      viewerSpecific: ViewerSpecificData?
  ) : this(
      KIND_STORY,
      allowedTimeIntervals,
      expiryDate,
      id,
      ignoreIntervalBetweenShowing,
      logUrls,
      payloads,
      priority,
      screenSettings,
      showCount,
      startDate,
      triggers,
      viewerSpecific
  )

  /**
   * Each branch builds a new JSONObject. Optional scalars and lists go through write. Nested
   * objects are added only when their own writeToJSON result is non-null.
   */
  override fun writeToJSON(): JSONObject {
    return when (kind) {
      KIND_STORY -> JSONObject().apply {
        write("allowed_time_intervals", allowedTimeIntervals)
        write("expiry_date", expiryDate)
        // With org.json, putting a null id removes the key, so a null id leaves id out instead of
        // writing JSON null.
        put("id", id)
        put("ignore_interval_between_showing", ignoreIntervalBetweenShowing)
        logUrls?.writeToJSON()?.let { put("log_urls", it) }
        write("payloads", payloads)
        write("priority", priority)
        // In this branch screenSettings was set by the story constructor, so it holds a list or
        // null and the cast succeeds.
        write("screen_settings", screenSettings as List<*>?)
        put("show_count", showCount)
        write("start_date", startDate)
        write("triggers", triggers as List<*>?)
        put("type", "story")
        viewerSpecific?.writeToJSON()?.let { put("viewer_specific", it) }
      }
      else -> JSONObject().apply {
        write("allowed_time_intervals", allowedTimeIntervals)
        write("expiry_date", expiryDate)
        put("id", id)
        put("ignore_interval_between_showing", ignoreIntervalBetweenShowing)
        logUrls?.writeToJSON()?.let { put("log_urls", it) }
        // For flex, the JSON object passed as screenSettings is written under the payload key.
        write("payload", screenSettings as JSONObject?)
        write("priority", priority)
        put("show_count", showCount)
        write("start_date", startDate)
        // The flex trigger list was stored in payloads, so it is written back here under triggers.
        write("triggers", payloads)
        put("type", "flex")
        (triggers as Uri?)?.let { put("url", it.toString()) }
        viewerSpecific?.writeToJSON()?.let { put("viewer_specific", it) }
      }
    }
  }

  public companion object {
    private const val KIND_STORY = 0
    private const val KIND_FLEX = 1

    /**
     * The flex and story variants get separate instances of the same check for non-empty lists.
     */
    @JvmField
    public val FLEX_ALLOWED_TIME_INTERVALS_VALIDATOR: ListValidator<Interval> = listValidator()
    @JvmField
    public val FLEX_TRIGGERS_VALIDATOR: ListValidator<ScreenTrigger> = listValidator()
    @JvmField
    public val ALLOWED_TIME_INTERVALS_VALIDATOR: ListValidator<Interval> = listValidator()
    @JvmField
    public val PAYLOADS_VALIDATOR: ListValidator<ScreenPayload> = listValidator()
    @JvmField
    public val TRIGGERS_VALIDATOR: ListValidator<ScreenTrigger> = listValidator()
  }
}
