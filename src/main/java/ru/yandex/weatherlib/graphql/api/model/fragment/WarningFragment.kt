/*
 * Describes a weather warning from a GraphQL API: three fields shared by every warning, plus at
 * most one variant that depends on the warning's concrete type. Each class has a RESPONSE_FIELDS
 * array that lists its fields in the same order as its constructor parameters. The top-level array
 * ends with one fragment entry per variant.
 */
package ru.yandex.weatherlib.graphql.api.model.fragment

import com.apollographql.apollo.api.ResponseField


import ru.yandex.weatherlib.graphql.api.model.type.CustomType
import ru.yandex.weatherlib.graphql.api.model.type.EmercomSignificance
import ru.yandex.weatherlib.graphql.api.model.type.NowcastWarningState

/**
 * Which of the three as* properties is filled depends on the warning's concrete type. Each variant
 * also repeats the shared fields.
 */
data class WarningFragment(
    val __typename: String?,
    val message: String?,
    val yandexWeatherUrl: Any?,
    val asNowcastWarning: AsNowcastWarning?,
    val asEmercomWarning: AsEmercomWarning?,
    val asPersonalWarning: AsPersonalWarning?
) {
    data class AsNowcastWarning(
        val __typename: String?,
        val message: String?,
        val yandexWeatherUrl: Any?,
        val staticMapUrl: Any?,
        val state: NowcastWarningState
    ) {
        companion object {
            /**
             * The static map URL takes four arguments: width, height, zoom and scale. Each one is
             * bound to a query variable (mapWidth, mapHeight, mapZoom, mapScale), so the map size
             * and zoom are set when the query runs, not fixed in the fragment.
             */
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                Util.forString("__typename", "__typename"),
                Util.forString("message", "message"),
                Util.forCustomType("yandexWeatherUrl", "yandexWeatherUrl", null, CustomType.URL),
                Util.forCustomType("staticMapUrl", "staticMapUrl", mapOf(
                    "width" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "mapWidth"
                ),
                    "height" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "mapHeight"
                ),
                    "zoom" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "mapZoom"
                ),
                    "scale" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "mapScale"
                )
                ), CustomType.URL),
                Util.forEnum("state", "state", false)
            )
        }
    }

    /**
     * Reads the server field "significance" into emercomSignificance as an enum. The personal
     * variant reads a field with the same name as a Double, so the two Kotlin names keep the
     * differently typed values apart.
     */
    data class AsEmercomWarning(
        val __typename: String?,
        val message: String?,
        val yandexWeatherUrl: Any?,
        val emercomSignificance: EmercomSignificance
    ) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                Util.forString("__typename", "__typename"),
                Util.forString("message", "message"),
                Util.forCustomType("yandexWeatherUrl", "yandexWeatherUrl", null, CustomType.URL),
                Util.forEnum("emercomSignificance", "significance", false)
            )
        }
    }

    /**
     * personalSignificance is a non-null Double, taken from the same server field name
     * "significance" that the emergency variant reads as an enum.
     */
    data class AsPersonalWarning(
        val __typename: String?,
        val message: String?,
        val yandexWeatherUrl: Any?,
        val personalSignificance: Double
    ) {
        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                Util.forString("__typename", "__typename"),
                Util.forString("message", "message"),
                Util.forCustomType("yandexWeatherUrl", "yandexWeatherUrl", null, CustomType.URL),
                Util.forDouble("personalSignificance", "significance")
            )
        }
    }

    /**
     * All three fragment entries use the name __typename and differ only in their type condition.
     * Their order matches the asNowcastWarning, asEmercomWarning and asPersonalWarning parameters.
     */
    companion object {
        // Plain fields followed by one fragment field per concrete warning type, chosen by __typename
        @JvmField
        val RESPONSE_FIELDS = arrayOf(
            Util.forString("__typename", "__typename"),
            Util.forString("message", "message"),
            Util.forCustomType("yandexWeatherUrl", "yandexWeatherUrl", null, CustomType.URL),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("NowcastWarning")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("EmercomWarning")))),
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("PersonalWarning"))))
        )
    }
}
