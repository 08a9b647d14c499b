/*
 * Describes the GraphQL query that fetches weather and localization strings for a nowcast widget
 * by geo id, along with the variables sent with it and the response model it is read into. The
 * constructor's six values become query variables, together with two fixed icon formats. Request
 * bodies are built by OperationRequestBodyComposer, and every parse overload ends in
 * SimpleOperationResponseParser with this operation. The nested Data, WeatherByGeoId and
 * Localization classes hold the parsed result and carry RESPONSE_FIELDS arrays that DataReader
 * indexes by position. The order of entries in those arrays and in DataReader must therefore stay
 * in step.
 */
package ru.yandex.weatherlib.graphql.api.model

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

import ru.yandex.video.player.utils.TimberPlayerLogger
import ru.yandex.weatherlib.graphql.api.model.fragment.WeatherFragment
import ru.yandex.weatherlib.graphql.api.model.type.IconFormat
import ru.yandex.weatherlib.graphql.api.model.type.Language

/**
 * Holds the six values the caller supplies. The icon formats are not parameters: they are always
 * PNG_96 for current conditions and PNG_48 for the hourly forecast.
 */
class GetNowcastWidgetDataByIdQuery(
    val geoid: Int,
    val lang: Language,
    val mapWidth: Int,
    val mapHeight: Int,
    val mapZoom: Int,
    val mapScale: Int,
) : Query<GetNowcastWidgetDataByIdQuery.Data, GetNowcastWidgetDataByIdQuery.Data, Operation.Variables> {

    override fun operationId() = "d6a46a6117b35012ac0130aac8ac3041853547dbc854b385f0d741712b80420b"

    override fun queryDocument() = QUERY_DOCUMENT

    @Suppress("UNCHECKED_CAST")
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = TimberPlayerLogger() as ResponseFieldMapper<Data>

    /**
     * Data is its own wrapped type, so wrapping returns the parsed value unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The two flags go straight to the composer. The shorter overloads below fix them at false and
     * true, and when no adapters are given they use ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(z: Boolean, z1: Boolean, adapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, z, z1, adapters)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Every parse overload funnels here. A ByteString is first written into an okio Buffer to get
     * a BufferedSource, and a missing adapter set becomes ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order, so the variables come out in the same order as
            // in the query's declaration list. valueMap stores the enum objects themselves, while
            // the marshaller below writes their rawValue strings.
            val valueMap: MutableMap<String, Any?> = LinkedHashMap()
            val map = valueMap
            map["geoid"] = this@GetNowcastWidgetDataByIdQuery.geoid
            map["lang"] = this@GetNowcastWidgetDataByIdQuery.lang
            map["nowIconType"] = IconFormat.PNG_96
            map["forecastIconType"] = IconFormat.PNG_48
            map["mapWidth"] = this@GetNowcastWidgetDataByIdQuery.mapWidth
            map["mapHeight"] = this@GetNowcastWidgetDataByIdQuery.mapHeight
            map["mapZoom"] = this@GetNowcastWidgetDataByIdQuery.mapZoom
            map["mapScale"] = this@GetNowcastWidgetDataByIdQuery.mapScale
            return valueMap
        }

        // Writes the same eight variables as valueMap, in the same order. lang and the two icon
        // formats go out as rawValue strings, and the rest as ints.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeInt("geoid", geoid)
            writer.writeString("lang", lang.rawValue)
            writer.writeString("nowIconType", IconFormat.PNG_96.rawValue)
            writer.writeString("forecastIconType", IconFormat.PNG_48.rawValue)
            writer.writeInt("mapWidth", mapWidth)
            writer.writeInt("mapHeight", mapHeight)
            writer.writeInt("mapZoom", mapZoom)
            writer.writeInt("mapScale", mapScale)
        }
    }

    /**
     * QUERY_DOCUMENT declares eight variables, matching the eight keys in variables, and defines
     * every fragment it spreads, as GraphQL requires. trimMargin runs first to strip the |
     * margins; each whitespace character plus the spaces after it then becomes one space, so a
     * line break followed by indentation turns into a single space. The forecast asks for one day
     * and the first seven hours. Warnings ask for the emercom and nowcast kinds, and only nowcast
     * warnings carry a static map URL sized by the four map variables.
     */
    companion object {
        // Runs of whitespace are collapsed to single spaces before the document is sent.
        val QUERY_DOCUMENT: String =
            """
            |query getNowcastWidgetDataById(${'$'}geoid: Int!, ${'$'}lang: Language!, ${'$'}nowIconType: IconFormat!, ${'$'}forecastIconType: IconFormat!, ${'$'}mapWidth: Int!, ${'$'}mapHeight: Int!, ${'$'}mapZoom: Int!, ${'$'}mapScale: Int!) {
            |  weatherByGeoId(request: {geoId: ${'$'}geoid}, language: ${'$'}lang) {
            |    __typename
            |    ...WeatherFragment
            |  }
            |  localization(language: ${'$'}lang) {
            |    __typename
            |    key
            |    val
            |  }
            |}
            |fragment WeatherFragment on Weather {
            |  __typename
            |  location {
            |    __typename
            |    ...LocationFragment
            |  }
            |  now {
            |    __typename
            |    ...NowFragment
            |  }
            |  forecast {
            |    __typename
            |    ...ForecastFragment
            |  }
            |  url
            |  warnings(request: {emercom: true, personal: false, nowcast: true}) {
            |    __typename
            |    ...WarningFragment
            |  }
            |}
            |fragment LocationFragment on Location {
            |  __typename
            |  lat
            |  lon
            |  geoId
            |  geoHierarchy {
            |    __typename
            |    district {
            |      __typename
            |      ...GeoObjectFragment
            |    }
            |    locality {
            |      __typename
            |      ...GeoObjectFragment
            |    }
            |    province {
            |      __typename
            |      ... GeoObjectFragment
            |    }
            |  }
            |}
            |fragment GeoObjectFragment on GeoObject {
            |  __typename
            |  id
            |  name
            |}
            |fragment NowFragment on Now {
            |  __typename
            |  cloudiness
            |  condition
            |  feelsLike
            |  lightIcon: icon(format: ${'$'}nowIconType, theme: LIGHT)
            |  darkIcon: icon(format: ${'$'}nowIconType, theme: DARK)
            |  precStrength
            |  precType
            |  temperature
            |}
            |fragment ForecastFragment on Forecast {
            |  __typename
            |  days(offset: 0, limit: 1) {
            |    __typename
            |    polar
            |    sunriseBegin
            |    sunrise
            |    sunset
            |    sunsetEnd
            |    time
            |  }
            |  hours(first: 7) {
            |    __typename
            |    edges {
            |      __typename
            |      node {
            |        __typename
            |        lightIcon:icon(format: ${'$'}forecastIconType, theme: LIGHT)
            |        darkIcon: icon(format: ${'$'}forecastIconType, theme: DARK)
            |        temperature
            |        time
            |      }
            |    }
            |  }
            |}
            |fragment WarningFragment on Warning {
            |  __typename
            |  message
            |  yandexWeatherUrl
            |  ... on NowcastWarning {
            |    staticMapUrl(width: ${'$'}mapWidth, height: ${'$'}mapHeight, zoom: ${'$'}mapZoom, scale: ${'$'}mapScale)
            |    state
            |  }
            |  ... on EmercomWarning {
            |    emercomSignificance: significance
            |  }
            |  ... on PersonalWarning {
            |    personalSignificance: significance
            |  }
            |}
            """.trimMargin().replace(Regex("\\s *"), " ")

        /**
         * Name reported for this operation; it matches the name after the query keyword in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getNowcastWidgetDataById"
        }
    }

    /**
     * Two queries are equal when all six constructor values match. The icon-format terms compare
     * each constant with itself and so are always true.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return if (other !is GetNowcastWidgetDataByIdQuery) {
            false
        } else {
            val getNowcastWidgetDataByIdQuery: GetNowcastWidgetDataByIdQuery = other
            this.geoid == getNowcastWidgetDataByIdQuery.geoid &&
                this.lang == getNowcastWidgetDataByIdQuery.lang &&
                IconFormat.PNG_96 == IconFormat.PNG_96 &&
                IconFormat.PNG_48 == IconFormat.PNG_48 &&
                this.mapWidth == getNowcastWidgetDataByIdQuery.mapWidth &&
                this.mapHeight == getNowcastWidgetDataByIdQuery.mapHeight &&
                this.mapZoom == getNowcastWidgetDataByIdQuery.mapZoom &&
                this.mapScale == getNowcastWidgetDataByIdQuery.mapScale
        }
    }

    /**
     * Folds the values in the same order as equals, as (hash + result) * 31, adding mapScale last
     * without a multiply. For example, geoid 1 gives 31 before lang is added. The icon-format
     * terms add the same amount to every hash, so they never separate two queries.
     */
    override fun hashCode(): Int {
        var result = this.geoid.hashCode() * 31
        result = (this.lang.hashCode() + result) * 31
        result = (IconFormat.PNG_96.hashCode() + result) * 31
        result = (IconFormat.PNG_48.hashCode() + result) * 31
        result = (this.mapWidth.hashCode() + result) * 31
        result = (this.mapHeight.hashCode() + result) * 31
        result = (this.mapZoom.hashCode() + result) * 31
        return this.mapScale.hashCode() + result
    }

    override fun toString(): String {
        return "GetNowcastWidgetDataByIdQuery(" +
            "geoid=${this.geoid}, lang=${this.lang}, nowIconType=${IconFormat.PNG_96}, " +
            "forecastIconType=${IconFormat.PNG_48}, mapWidth=${this.mapWidth}, " +
            "mapHeight=${this.mapHeight}, mapZoom=${this.mapZoom}, " +
            "mapScale=${this.mapScale})"
    }

    /**
     * Parsed result of the query. The weather object may be null, while localization is a non-null
     * list; DataReader's case 0 reads each of its items through case 1.
     */
    class Data(
        val weatherByGeoId: WeatherByGeoId?,
        val localization: List<Localization>,
    ) : Operation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return if (other !is Data) {
                false
            } else {
                this.weatherByGeoId == other.weatherByGeoId && this.localization == other.localization
            }
        }

        /**
         * A null weather object hashes as 0. For example, null weather and an empty list give 31 *
         * 0 + 1 = 1, since an empty List hashes to 1.
         */
        override fun hashCode(): Int = 31 * (this.weatherByGeoId?.hashCode() ?: 0) + this.localization.hashCode()

        override fun toString(): String = "Data(weatherByGeoId=${this.weatherByGeoId}, localization=${this.localization})"

        // Writing a response back (to a normalized cache) is in no file: this client keeps no
        // cache, and the fragments have no writers.
        override fun marshaller(): ResponseFieldMarshaller =
            throw UnsupportedOperationException("response writing: body in no file")

        companion object {
            // An argument whose map has kind Variable is filled from the query variable named by
            // variableName, so geoId takes geoid and language takes lang; these names must match
            // the keys in valueMap. Entry 0 is the weather object and entry 1 is the localization
            // list.
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "weatherByGeoId",
                    "weatherByGeoId",
                    mapOf(
                        "request" to mapOf<String, Any>(
                            "geoId" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "geoid",
                            ),
                        ),
                        "language" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "lang",
                        ),
                    ),
                    false,
                    emptyList(),
                ),
                ResponseField.forList(
                    "localization",
                    "localization",
                    mapOf<String, Any>(
                        "language" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "lang",
                        ),
                    ),
                    false,
                    emptyList(),
                ),
            )
        }
    }

    /**
     * Wraps the weather object as its __typename plus the WeatherFragment spread over it;
     * DataReader case 2 builds it.
     */
    class WeatherByGeoId(
        val __typename: String?,
        val fragments: Fragments,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return if (other !is WeatherByGeoId) {
                false
            } else {
                this.__typename == other.__typename && this.fragments == other.fragments
            }
        }

        override fun hashCode(): Int = 31 * (this.__typename?.hashCode() ?: 0) + this.fragments.hashCode()

        override fun toString(): String {
            return "WeatherByGeoId(__typename=${this.__typename}, fragments=${this.fragments})"
        }

        /**
         * Holds the spread WeatherFragment, which may be null. Equality and hash follow it alone,
         * with null hashing as 0.
         */
        class Fragments(val weatherFragment: WeatherFragment?) {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                return if (other !is Fragments) {
                    false
                } else {
                    this.weatherFragment == other.weatherFragment
                }
            }

            override fun hashCode(): Int {
                return weatherFragment?.hashCode() ?: 0
            }

            override fun toString(): String {
                return "Fragments(weatherFragment=${this.weatherFragment})"
            }

            companion object {
                /**
                 * DataReader case 2 passes this single fragment field to readFragment with reader3
                 * to build the WeatherFragment.
                 */
                @JvmField
                val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", emptyList()),
                )
            }
        }

        /**
         * DataReader case 2 reads the __typename string through entry 0 of this array.
         */
        companion object {
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
            )
        }
    }

    /**
     * One localization entry made of key and value strings, all nullable. The response field val
     * lands in val_ because val is a Kotlin keyword.
     */
    class Localization(
        val __typename: String?,
        val key: String?,
        val val_: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return if (other !is Localization) {
                false
            } else {
                this.__typename == other.__typename && this.key == other.key && this.val_ == other.val_
            }
        }

        /**
         * Combines the three hashes as 31 * (31 * a + b) + c, with null counted as 0; for example,
         * all three null gives 0.
         */
        override fun hashCode(): Int =
            31 * (31 * (this.__typename?.hashCode() ?: 0) + (this.key?.hashCode() ?: 0)) + (this.val_?.hashCode() ?: 0)

        override fun toString(): String =
            "Localization(__typename=${this.__typename}, key=${this.key}, val_=${this.val_})"

        companion object {
            /**
             * DataReader case 1 reads these three strings by index 0, 1 and 2 and passes them to
             * the constructor in that order. The entries must therefore stay in __typename, key,
             * val order.
             */
            @JvmField
            val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", emptyMap(), false, emptyList()),
                ResponseField.forString("key", "key", emptyMap(), false, emptyList()),
                ResponseField.forString("val", "val", emptyMap(), false, emptyList()),
            )
        }
    }
}
