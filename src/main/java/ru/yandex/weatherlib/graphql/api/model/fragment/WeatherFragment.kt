/*
 * Describes one weather GraphQL fragment as Kotlin data classes paired with field lists. Each
 * companion's RESPONSE_FIELDS array names the fields a reader walks by index. The top level
 * carries location, now, forecast, a URL custom scalar and a list of warnings. Each nested class
 * pairs a __typename with a Fragments holder whose single nullable member comes from a separate
 * fragment type. WeatherFragmentReader takes entries from these arrays by position, so reordering
 * an entry changes what that index reads.
 */
package ru.yandex.weatherlib.graphql.api.model.fragment

import com.apollographql.apollo.api.ResponseField
import ru.yandex.weatherlib.graphql.api.model.type.CustomType

/**
 * url is typed Any because the CustomType.URL scalar gives it no fixed Kotlin type here, and
 * warnings is an ArrayList, so a plain List must be copied before it is passed in.
 */
data class WeatherFragment(
    val __typename: String,
    val location: Location,
    val now: Now,
    val forecast: Forecast,
    val url: Any,
    val warnings: ArrayList<Warning>
) {
    companion object {
        /**
         * Index 0 is __typename, and indices 1 to 5 follow as listed. In the warnings entry the
         * argument values are the strings "true" and "false", not Booleans, and the false passed
         * to forList marks the list as non-optional.
         */
        @JvmField
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            Util.forString("__typename", "__typename"),
            Util.forObject("location", "location", false),
            Util.forObject("now", "now", false),
            Util.forObject("forecast", "forecast", false),
            Util.forCustomType(
                "url",
                "url",
                null,
                CustomType.URL
            ),
            // List field; the "request" argument selects which warning kinds are returned
            ResponseField.forList(
                "warnings",
                "warnings",
                mapOf(
                    Pair(
                        "request", mapOf(
                            Pair(
                                "emercom",
                                "true"
                            ), Pair("personal", "false"), Pair("nowcast", "true")
                        )
                    )
                ), false, emptyList()
            )
        )
    }

    /**
     * The reader takes __typename from RESPONSE_FIELDS[0] and fills Fragments through
     * Fragments.RESPONSE_FIELDS[0].
     */
    data class Location(
        val __typename: String?,
        val fragments: Fragments
    ) {
        /**
         * Holds the one LocationFragment spread into this object; it stays null when readFragment
         * returns null.
         */
        data class Fragments(
            val locationFragment: LocationFragment?
        ) {
            companion object {
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }

        /**
         * WeatherFragmentReader reads only index 0 of this array, for the __typename string.
         */
        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )
        }
    }

    /**
     * Same wrapping as Location: reader id 0 fills it and hands the NowFragment body to id 23.
     */
    data class Now(
        val __typename: String?,
        val fragments: Fragments
    ) {
        data class Fragments(
            val nowFragment: NowFragment?
        ) {
            companion object {
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )
        }
    }

    /**
     * Filled by reader id 17, which passes the body to id 21 to build a ForecastFragment.
     */
    data class Forecast(
        val __typename: String?,
        val fragments: Fragments
    ) {
        data class Fragments(
            val forecastFragment: ForecastFragment?
        ) {
            companion object {
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )
        }
    }

    /**
     * Each element of the warnings list becomes a Warning through reader ids 20 and 19, with the
     * WarningFragment body built by id 24.
     */
    data class Warning(
        val __typename: String?,
        val fragments: Fragments
    ) {
        data class Fragments(
            val warningFragment: WarningFragment?
        ) {
            companion object {
                @JvmField
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList())
                )
            }
        }

        companion object {
            @JvmField
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList())
            )
        }
    }
}
