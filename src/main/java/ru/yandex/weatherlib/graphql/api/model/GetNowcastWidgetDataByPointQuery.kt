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
import ru.yandex.searchplugin.morda.teaser.UrlTeaser
import ru.yandex.weatherlib.graphql.api.model.fragment.WeatherFragment
import ru.yandex.weatherlib.graphql.api.model.type.IconFormat
import ru.yandex.weatherlib.graphql.api.model.type.Language

class GetNowcastWidgetDataByPointQuery(
  val lat: Double,
  val lon: Double,
  val lang: Language,
  val mapWidth: Int,
  val mapHeight: Int,
  val mapZoom: Int,
  val mapScale: Int
) : Query<GetNowcastWidgetDataByPointQuery.Data, GetNowcastWidgetDataByPointQuery.Data, Operation.Variables> {

  /**
   * Transient keeps Java serialization from writing this anonymous object, which holds a reference
   * to the enclosing query.
   */
  @Transient
  private val variables: Operation.Variables = object :
      Operation.Variables() {
    // Every key must match a variable declared in QUERY_DOCUMENT, because the response fields
    // below refer to them by name. The icon formats are fixed: PNG_96 for current conditions and
    // PNG_48 for the hourly forecast.
    override fun valueMap(): Map<String, Any?> = mapOf(
      "lat" to lat,
      "lon" to lon,
      "lang" to lang,
      "nowIconType" to IconFormat.PNG_96,
      "forecastIconType" to IconFormat.PNG_48,
      "mapWidth" to mapWidth,
      "mapHeight" to mapHeight,
      "mapZoom" to mapZoom,
      "mapScale" to mapScale
    )

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeDouble("lat", lat)
      writer.writeDouble("lon", lon)
      writer.writeString("lang", lang.rawValue)
      writer.writeString("nowIconType", IconFormat.PNG_96.rawValue)
      writer.writeString("forecastIconType", IconFormat.PNG_48.rawValue)
      writer.writeInt("mapWidth", mapWidth)
      writer.writeInt("mapHeight", mapHeight)
      writer.writeInt("mapZoom", mapZoom)
      writer.writeInt("mapScale", mapScale)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The wrapped result type is Data itself, so nothing is converted.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  @Suppress("UNCHECKED_CAST")
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = UrlTeaser() as ResponseFieldMapper<Data>

  // Icon types are fixed, so only the constructor arguments take part in equality.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetNowcastWidgetDataByPointQuery) return false

    // compareTo rather than == makes NaN equal to NaN and 0.0 differ from -0.0, which matches
    // Double.hashCode below, so equal queries always hash alike.
    if (lat.compareTo(other.lat) != 0) return false
    if (lon.compareTo(other.lon) != 0) return false
    if (lang != other.lang) return false
    if (mapWidth != other.mapWidth) return false
    if (mapHeight != other.mapHeight) return false
    if (mapZoom != other.mapZoom) return false
    if (mapScale != other.mapScale) return false

    return true
  }

  override fun hashCode(): Int {
    // Standard 31-multiplier fold; Int overflow simply wraps. The two fixed icon formats add the
    // same amount for every instance, so they never break agreement with equals.
    var result = lat.hashCode()
    result = 31 * result + lon.hashCode()
    result = 31 * result + lang.hashCode()
    result = 31 * result + IconFormat.PNG_96.hashCode()
    result = 31 * result + IconFormat.PNG_48.hashCode()
    result = 31 * result + mapWidth
    result = 31 * result + mapHeight
    result = 31 * result + mapZoom
    result = 31 * result + mapScale
    return result
  }

  override fun toString(): String {
    // The fixed icon formats are printed too, so the output lists every variable that is sent.
    return "GetNowcastWidgetDataByPointQuery(lat=$lat, lon=$lon, lang=$lang, nowIconType=${IconFormat.PNG_96}, forecastIconType=${IconFormat.PNG_48}, mapWidth=$mapWidth, mapHeight=$mapHeight, mapZoom=$mapZoom, mapScale=$mapScale)"
  }

  class Data(
    val weatherByPoint: WeatherByPoint?,
    val localization: ArrayList<Localization>
  ) : Operation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (weatherByPoint != other.weatherByPoint) return false
      // Localization entries are compared in list order, so the same entries in a different order
      // are not equal.
      if (localization != other.localization) return false

      return true
    }

    override fun hashCode(): Int {
      var result = weatherByPoint?.hashCode() ?: 0
      result = 31 * result + localization.hashCode()
      return result
    }

    // Writing a response back (to a normalized cache) is in no file: this client keeps no cache,
    // and the fragments have no writers.
    override fun marshaller(): ResponseFieldMarshaller =
      throw UnsupportedOperationException("response writing: body in no file")

    override fun toString(): String {
      return "Data(weatherByPoint=$weatherByPoint, localization=$localization)"
    }

    companion object {
      /**
       * Each "Variable" argument points at a key in variables(). The nested "request" map mirrors
       * the input object request: {lat: $lat, lon: $lon} in the document.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          responseName = "weatherByPoint",
          fieldName = "weatherByPoint",
          arguments = mapOf(
            "request" to mapOf(
              "lat" to mapOf(
                "kind" to "Variable",
                "variableName" to "lat"
              ),
              "lon" to mapOf(
                "kind" to "Variable",
                "variableName" to "lon"
              )
            ),
            "language" to mapOf(
              "kind" to "Variable",
              "variableName" to "lang"
            )
          ),
          optional = false,
          conditions = emptyList(),
        ),
        ResponseField.forList(
          responseName = "localization",
          fieldName = "localization",
          arguments = mapOf(
            "language" to mapOf(
              "kind" to "Variable",
              "variableName" to "lang"
            )
          ),
          optional = false,
          conditions = emptyList(),
        ),
      )
    }
  }

  class WeatherByPoint(
    val __typename: String?,
    val fragments: WeatherByPoint.Fragments
  ) {
    override fun toString(): String {
      return "WeatherByPoint(__typename=$__typename, fragments=$fragments)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is WeatherByPoint) return false

      if (__typename != other.__typename) return false
      if (fragments != other.fragments) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename?.hashCode() ?: 0
      result = 31 * result + fragments.hashCode()
      return result
    }

    class Fragments(
      val weatherFragment: WeatherFragment?
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fragments) return false

        if (weatherFragment != other.weatherFragment) return false

        return true
      }

      override fun hashCode(): Int {
        return weatherFragment?.hashCode() ?: 0
      }

      override fun toString(): String {
        return "Fragments(weatherFragment=$weatherFragment)"
      }

      /**
       * The fragment entry is keyed on __typename, the type name the response reports for this
       * object.
       */
      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = emptyList(),
          ),
        )
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = emptyMap(),
          optional = false,
          conditions = emptyList(),
        ),
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = emptyMap(),
          optional = false,
          conditions = emptyList(),
        ),
      )
    }
  }

  /**
   * val_ holds the GraphQL field "val", because val is a Kotlin keyword. The mapping is set by
   * responseName "val" below.
   */
  class Localization(
    val __typename: String?,
    val key: String?,
    val val_: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Localization) return false

      if (__typename != other.__typename) return false
      if (key != other.key) return false
      if (val_ != other.val_) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename?.hashCode() ?: 0
      result = 31 * result + (key?.hashCode() ?: 0)
      result = 31 * result + (val_?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Localization(__typename=$__typename, key=$key, val_=$val_)"
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = emptyMap(),
          optional = false,
          conditions = emptyList(),
        ),
        ResponseField.forString(
          responseName = "key",
          fieldName = "key",
          arguments = emptyMap(),
          optional = false,
          conditions = emptyList(),
        ),
        ResponseField.forString(
          responseName = "val",
          fieldName = "val",
          arguments = emptyMap(),
          optional = false,
          conditions = emptyList(),
        ),
      )
    }
  }

  companion object {
    /**
     * Identifies this operation when the request body is composed for persisted queries; keep it
     * paired with QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
      "6dcee7b4e0bb0f1ff27321cd95ecc13a922f49dec51f68e7b44d218ea1b04bb4"
    /**
     * The "${'$'}" pieces put literal dollar signs into the raw string. trimMargin strips the "|"
     * margins, and the regex turns each whitespace character plus any following spaces into one
     * space, so "\n  weatherByPoint" becomes " weatherByPoint" and the whole document ends up on a
     * single line.
     */
    val QUERY_DOCUMENT: String = """
    |query getNowcastWidgetDataByPoint(${'$'}lat: Float!, ${'$'}lon: Float!, ${'$'}lang: Language!, ${'$'}nowIconType: IconFormat!, ${'$'}forecastIconType: IconFormat!, ${'$'}mapWidth: Int!, ${'$'}mapHeight: Int!, ${'$'}mapZoom: Int!, ${'$'}mapScale: Int!) {
    |  weatherByPoint(request: {lat: ${'$'}lat, lon: ${'$'}lon}, language: ${'$'}lang) {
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
    """.trimMargin().replace("\\s *".toRegex(), " ")
    /**
     * Must equal the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String =
          "getNowcastWidgetDataByPoint"
    }
  }
}
