/*
 * Models one forecast result read from a GraphQL response: a list of days with sun times, and a
 * paged set of hours whose nodes carry temperature, two themed icon URLs and a time. Each class
 * pairs its values with a RESPONSE_FIELDS array that tells the Apollo reader which fields to read,
 * under which alias and with which arguments. Data nests as ForecastFragment to Hours to Edge to
 * Node, and ForecastFragment to Day. Equality of the outer data class depends on the hand-written
 * equals of each nested class.
 */
package ru.yandex.weatherlib.graphql.api.model.fragment

import com.apollographql.apollo.api.ResponseField
import ru.yandex.weatherlib.graphql.api.model.type.CustomType
import ru.yandex.weatherlib.graphql.api.model.type.Daytime

/**
 * The generated equals and hashCode compare days and hours through the overrides in Day and Hours,
 * so changing those changes equality of the whole fragment.
 */
data class ForecastFragment(
    val __typename: String?,
    val days: ArrayList<Day>,
    val hours: Hours?
) {
    companion object {
        /**
         * Arguments are literal strings: days is read with offset "0" and limit "1", hours with
         * first "7". Every field in this array is marked non-optional by the fourth argument,
         * false.
         */
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forList(
                "days",
                "days",
                mapOf("offset" to "0", "limit" to "1"),
                false,
                null
            ),
            ResponseField.forObject(
                "hours",
                "hours",
                mapOf("first" to "7"),
                false,
                null
            )
        )
    }

    class Edge(
        val __typename: String?,
        val node: Node?
    ) {
        override fun toString(): String {
            return "Edge(__typename=$__typename, node=$node)"
        }

        override fun hashCode(): Int {
            // __typename is nullable, and Kotlin's hashCode on a null receiver gives 0 instead of
            // throwing. An Edge with both fields null hashes to 31 * 0 + 0 = 0.
            var result = __typename.hashCode()
            result = 31 * result + (node?.hashCode() ?: 0)
            return result
        }

        /**
         * Compares the same two fields the hash uses, so equal edges always hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Edge) return false
            if (__typename != other.__typename) return false
            if (node != other.node) return false

            return true
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("node", "node", null, false, null)
            )
        }
    }

    class Hours(
        val __typename: String?,
        val edges: ArrayList<Edge>
    ) {
        override fun toString(): String {
            return "Hours(__typename=$__typename, edges=$edges)"
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // An ArrayList hash depends on element order, and an empty list hashes to 1, so
            // Hours(null, empty list) gives 31 * 0 + 1 = 1.
            result = 31 * result + edges.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Hours) return false
            if (__typename != other.__typename) return false
            // List equality checks elements pairwise in order and delegates to Edge.equals.
            if (edges != other.edges) return false

            return true
        }

        companion object {
            /**
             * edges takes no arguments here; the only paging argument is first on hours in the
             * outer array.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("edges", "edges", null, false, null)
            )
        }
    }

    class Node(
        val temperature: Int,
        val lightIcon: Any?,
        val darkIcon: Any?,
        val time: Any?,
        val __typename: String?
    ) {
        override fun toString(): String {
            return "Node(__typename=$__typename, lightIcon=$lightIcon, darkIcon=$darkIcon, temperature=$temperature, time=$time)"
        }

        override fun hashCode(): Int {
            // Fields are mixed in a different order from the constructor, but it is the same set
            // that equals compares, so equal nodes still hash alike. temperature is a non-null
            // Int, so it is added without a null check.
            var result = __typename.hashCode()
            result = 31 * result + (lightIcon?.hashCode() ?: 0)
            result = 31 * result + (darkIcon?.hashCode() ?: 0)
            result = 31 * result + temperature
            result = 31 * result + (time?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Node) return false
            if (__typename != other.__typename) return false
            if (lightIcon != other.lightIcon) return false
            if (darkIcon != other.darkIcon) return false
            if (temperature != other.temperature) return false
            if (time != other.time) return false

            return true
        }

        companion object {
            /**
             * lightIcon and darkIcon are two aliases of the same server field icon, read with
             * theme LIGHT and DARK. Their format argument is a map with kind Variable, so Apollo
             * takes its value from the query variable forecastIconType. The icons are decoded as
             * CustomType.URL and time as CustomType.TIME, which is why those properties are typed
             * Any?.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType(
                    "lightIcon",
                    "icon",
                    mapOf(
                        "format" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "forecastIconType",
                        ),
                        "theme" to "LIGHT",
                    ),
                    false,
                    CustomType.URL,
                    null
                ),
                ResponseField.forCustomType(
                    "darkIcon",
                    "icon",
                    mapOf(
                        "format" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "forecastIconType",
                        ),
                        "theme" to "DARK",
                    ),
                    false,
                    CustomType.URL,
                    null
                ),
                ResponseField.forInt("temperature", "temperature", null, false, null),
                ResponseField.forCustomType("time", "time", null, false, CustomType.TIME, null)
            )
        }
    }

    /**
     * Sun times for one day; polar holds a Daytime enum value.
     */
    class Day(
        val __typename: String?,
        val polar: Daytime?,
        val sunriseBegin: String?,
        val sunrise: String?,
        val sunset: String?,
        val sunsetEnd: String?,
        val time: Any?
    ) {
        override fun toString(): String {
            return "Day(__typename=$__typename, polar=$polar, sunriseBegin=$sunriseBegin, sunrise=$sunrise, sunset=$sunset, sunsetEnd=$sunsetEnd, time=$time)"
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (polar?.hashCode() ?: 0)
            result = 31 * result + (sunriseBegin?.hashCode() ?: 0)
            result = 31 * result + (sunrise?.hashCode() ?: 0)
            result = 31 * result + (sunset?.hashCode() ?: 0)
            result = 31 * result + (sunsetEnd?.hashCode() ?: 0)
            result = 31 * result + (time?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Day) return false
            if (__typename != other.__typename) return false
            if (polar != other.polar) return false
            if (sunriseBegin != other.sunriseBegin) return false
            if (sunrise != other.sunrise) return false
            if (sunset != other.sunset) return false
            if (sunsetEnd != other.sunsetEnd) return false
            if (time != other.time) return false

            return true
        }

        companion object {
            /**
             * polar is the only field in this file marked optional (true). The four sun-time
             * fields are read as plain strings, while time uses CustomType.TIME as in Node.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("polar", "polar", null, true, null),
                ResponseField.forString("sunriseBegin", "sunriseBegin", null, false, null),
                ResponseField.forString("sunrise", "sunrise", null, false, null),
                ResponseField.forString("sunset", "sunset", null, false, null),
                ResponseField.forString("sunsetEnd", "sunsetEnd", null, false, null),
                ResponseField.forCustomType("time", "time", null, false, CustomType.TIME, null)
            )
        }
    }
}
