/*
 * Holds the current-weather snapshot from a GraphQL response: enum values for cloudiness,
 * condition, precipitation strength and type, integer temperature and feels-like values, and two
 * icon values. Equality, hashing and the text form are written by hand over all nine properties.
 * The companion RESPONSE_FIELDS array lists one descriptor per property, in constructor order.
 */
package ru.yandex.weatherlib.graphql.api.model.fragment

import com.apollographql.apollo.api.ResponseField
import ru.yandex.weatherlib.graphql.api.model.type.Cloudiness
import ru.yandex.weatherlib.graphql.api.model.type.Condition
import ru.yandex.weatherlib.graphql.api.model.type.CustomType
import ru.yandex.weatherlib.graphql.api.model.type.PrecStrength
import ru.yandex.weatherlib.graphql.api.model.type.PrecType

class NowFragment(
  val __typename: String?,
  val cloudiness: Cloudiness,
  val condition: Condition,
  val feelsLike: Int,
  val lightIcon: Any?,
  val darkIcon: Any?,
  val precStrength: PrecStrength,
  val precType: PrecType,
  val temperature: Int
) {
  /**
   * Enums and Ints compare by value, and the untyped icons are compared with their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NowFragment) return false
    return __typename == other.__typename &&
        cloudiness == other.cloudiness &&
        condition == other.condition &&
        feelsLike == other.feelsLike &&
        lightIcon == other.lightIcon &&
        darkIcon == other.darkIcon &&
        precStrength == other.precStrength &&
        precType == other.precType &&
        temperature == other.temperature
  }

  /**
   * Uses the same 31-multiplier fold as the location classes; for example, a feelsLike of -3 adds
   * -3 after the running total is multiplied by 31.
   */
  override fun hashCode(): Int {
    var result = __typename?.hashCode() ?: 0
    result = 31 * result + cloudiness.hashCode()
    result = 31 * result + condition.hashCode()
    result = 31 * result + feelsLike
    result = 31 * result + (lightIcon?.hashCode() ?: 0)
    result = 31 * result + (darkIcon?.hashCode() ?: 0)
    result = 31 * result + precStrength.hashCode()
    result = 31 * result + precType.hashCode()
    result = 31 * result + temperature
    return result
  }

  override fun toString(): String =
      "NowFragment(__typename=$__typename, cloudiness=$cloudiness, condition=$condition, " +
          "feelsLike=$feelsLike, lightIcon=$lightIcon, darkIcon=$darkIcon, " +
          "precStrength=$precStrength, precType=$precType, temperature=$temperature)"

  companion object {
    /**
     * lightIcon and darkIcon both read the response field icon, but with different arguments:
     * theme LIGHT or DARK, and a format taken from the query variable nowIconType. Their distinct
     * first names keep the two results apart, and each is typed with CustomType.URL.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        Util.forString("__typename", "__typename"),
        Util.forEnum("cloudiness", "cloudiness", false),
        Util.forEnum("condition", "condition", false),
        Util.forInt("feelsLike", "feelsLike"),
        Util.forCustomType("lightIcon", "icon", mapOf<String,
            Any>("format" to mapOf("kind" to "Variable", "variableName" to
            "nowIconType"), "theme" to "LIGHT"), CustomType.URL),
        Util.forCustomType("darkIcon", "icon", mapOf<String,
            Any>("format" to mapOf("kind" to "Variable", "variableName" to
            "nowIconType"), "theme" to "DARK"), CustomType.URL),
        Util.forEnum("precStrength", "precStrength", false),
        Util.forEnum("precType", "precType", false),
        Util.forInt("temperature", "temperature")
    )
  }
}
