/*
 * Turns Apollo response readers into the weather model objects. A single class implements every
 * object reader, and the id given at construction picks the branch that reads that object's fields
 * in RESPONSE_FIELDS order and builds it. Branches chain by handing another companion instance to
 * readObject, readFragment or readList. A location goes 18 -> 22 -> 7 -> 9, 10 or 11 -> a
 * GeoObjectFragment read, and a warning list element goes 20 -> 19 -> 24 -> 15, 14 and 16. Enum
 * strings map to the first constant with an equal rawValue, falling back to UNKNOWN__. Apart from
 * classId an instance keeps no state, so the companion instances are reused across calls.
 */
package ru.yandex.weatherlib.graphql.api.model.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import ru.yandex.weatherlib.graphql.api.model.type.Cloudiness
import ru.yandex.weatherlib.graphql.api.model.type.Condition
import ru.yandex.weatherlib.graphql.api.model.type.Daytime
import ru.yandex.weatherlib.graphql.api.model.type.EmercomSignificance
import ru.yandex.weatherlib.graphql.api.model.type.NowcastWarningState
import ru.yandex.weatherlib.graphql.api.model.type.PrecStrength
import ru.yandex.weatherlib.graphql.api.model.type.PrecType

// Shared response reader; classId selects which object is read from the response.
class WeatherFragmentReader constructor(private val classId: Int) : (Any?) -> Any {
  /**
   * p1 must be a ResponseReader, or a ListItemReader for the list ids 2, 6 and 20. Any other
   * type throws ClassCastException. Nested objects are read by handing off to the READER_n whose
   * id matches. For a forecast this runs 17 -> 21, then days go 2 -> 1 and hours go 3 -> 6 -> 5 ->
   * 4.
   */
  override fun invoke(p1: Any?): Any {
    // Any id without its own branch, including 24, falls to else and reads a WarningFragment.
    val result = when(classId) {
      0 -> {
          val reader = p1 as ResponseReader
          val typename = reader.readString(WeatherFragment.Now.RESPONSE_FIELDS[0])
          // readFragment is given the Fragments field and READER_23, which builds the NowFragment
          // from the same reader.
          val fragment = reader.readFragment(WeatherFragment.Now.Fragments.RESPONSE_FIELDS[0], READER_23) as NowFragment?
          WeatherFragment.Now(typename, WeatherFragment.Now.Fragments(fragment))
      }
      1 -> {
          val reader = p1 as ResponseReader
          val fields = ForecastFragment.Day.RESPONSE_FIELDS
          val typename = reader.readString(fields[0])
          // A null daytime string stays null, while a non-null string that matches no constant
          // becomes Daytime.UNKNOWN__.
          val daytime = reader.readString(fields[1])?.let { value ->
              Daytime.values().firstOrNull { it.rawValue == value } ?: Daytime.UNKNOWN__
          }
          // Fields 2 to 5 are passed as strings in order and field 6 as a custom scalar, so the
          // argument order follows the field list.
          ForecastFragment.Day(typename, daytime, reader.readString(fields[2]), reader.readString(fields[3]),
                  reader.readString(fields[4]), reader.readString(fields[5]),
                  reader.readCustomType(fields[6] as ResponseField.CustomTypeField))
      }
      // List element wrapper: the ListItemReader supplies one element, and READER_1 reads its
      // fields.
      2 -> {
          (p1 as ResponseReader.ListItemReader).readObject(READER_1) as ForecastFragment.Day
      }
      3 -> {
          val reader = p1 as ResponseReader
          // Edges come through READER_6, whose items READER_5 reads; a null edge list makes the
          // cast to Iterable throw, so the list must be present.
          val fields = ForecastFragment.Hours.RESPONSE_FIELDS
          val typename = reader.readString(fields[0])
          // mapTo copies the items read into a new ArrayList before Hours is built.
          val edges = (reader.readList(fields[1], READER_6) as Iterable<ForecastFragment.Edge>).mapTo(ArrayList()) { it }
          ForecastFragment.Hours(typename, edges)
      }
      4 -> {
          val reader = p1 as ResponseReader
          val fields = ForecastFragment.Node.RESPONSE_FIELDS
          val typename = reader.readString(fields[0])
          // Fields 1, 2 and 4 are custom scalars kept as Any; field 3 is an Int.
          val first = reader.readCustomType<Any>(fields[1] as ResponseField.CustomTypeField)
          val second = reader.readCustomType<Any>(fields[2] as ResponseField.CustomTypeField)
          // A null Int throws through !!, so field 3 must always be in the response.
          val intValue = reader.readInt(fields[3])!!
          val third = reader.readCustomType<Any>(fields[4] as ResponseField.CustomTypeField)
          // The constructor takes the Int first and the __typename last, unlike the read order.
          ForecastFragment.Node(intValue, first, second, third, typename)
      }
      5 -> {
          val reader = p1 as ResponseReader
          val fields = ForecastFragment.Edge.RESPONSE_FIELDS
          val typename = reader.readString(fields[0])
          // node stays null when readObject returns null for the field.
          val node = reader.readObject(fields[1], READER_4) as ForecastFragment.Node?
          ForecastFragment.Edge(typename, node)
      }
      6 -> {
          (p1 as ResponseReader.ListItemReader).readObject(READER_5) as ForecastFragment.Edge
      }
      7 -> {
          val reader = p1 as ResponseReader
          val fields = LocationFragment.GeoHierarchy.RESPONSE_FIELDS
          val typename = reader.readString(fields[0])
          // Each of the three parts is optional and read by its own id, 9, 10 and 11, each of
          // which wraps a GeoObjectFragment.
          val district = reader.readObject(fields[1], READER_9) as LocationFragment.District?
          val locality = reader.readObject(fields[2], READER_10) as LocationFragment.Locality?
          val province = reader.readObject(fields[3], READER_11) as LocationFragment.Province?
          LocationFragment.GeoHierarchy(typename, district, locality, province)
      }
      // Ids 8, 12 and 13 run the same code: each hands the reader to GeoObjectFragment.invoke.
      8 -> {
          val reader = p1 as ResponseReader
          GeoObjectFragment.invoke(reader)
      }
      9 -> {
          val reader = p1 as ResponseReader
          val typename = reader.readString(LocationFragment.District.RESPONSE_FIELDS[0])
          val fragment = reader.readFragment(LocationFragment.District.Fragments.RESPONSE_FIELDS[0], READER_8) as GeoObjectFragment?
          LocationFragment.District(typename, LocationFragment.District.Fragments(fragment))
      }
      10 -> {
          val reader = p1 as ResponseReader
          val typename = reader.readString(LocationFragment.Locality.RESPONSE_FIELDS[0])
          val fragment = reader.readFragment(LocationFragment.Locality.Fragments.RESPONSE_FIELDS[0], READER_12) as GeoObjectFragment?
          LocationFragment.Locality(typename, LocationFragment.Locality.Fragments(fragment))
      }
      11 -> {
          val reader = p1 as ResponseReader
          val typename = reader.readString(LocationFragment.Province.RESPONSE_FIELDS[0])
          val fragment = reader.readFragment(LocationFragment.Province.Fragments.RESPONSE_FIELDS[0], READER_13) as GeoObjectFragment?
          LocationFragment.Province(typename, LocationFragment.Province.Fragments(fragment))
      }
      12 -> {
          val reader = p1 as ResponseReader
          GeoObjectFragment.invoke(reader)
      }
      13 -> {
          val reader = p1 as ResponseReader
          GeoObjectFragment.invoke(reader)
      }
      14 -> {
          val reader = p1 as ResponseReader
          val fields = WarningFragment.AsEmercomWarning.RESPONSE_FIELDS
          val typename = reader.readString(fields[0])
          val id = reader.readString(fields[1])
          val custom = reader.readCustomType<Any>(fields[2] as ResponseField.CustomTypeField)
          val rawSignificance = reader.readString(fields[3])
          // Unlike the daytime case, the raw string is matched even when null, so a missing
          // significance becomes UNKNOWN__ unless a constant's rawValue is null.
          val significance = EmercomSignificance.values().firstOrNull { it.rawValue == rawSignificance }
                  ?: EmercomSignificance.UNKNOWN__
          WarningFragment.AsEmercomWarning(typename, id, custom, significance)
      }
      15 -> {
          val reader = p1 as ResponseReader
          val fields = WarningFragment.AsNowcastWarning.RESPONSE_FIELDS
          val typename = reader.readString(fields[0])
          val id = reader.readString(fields[1])
          val first = reader.readCustomType<Any>(fields[2] as ResponseField.CustomTypeField)
          val second = reader.readCustomType<Any>(fields[3] as ResponseField.CustomTypeField)
          val rawState = reader.readString(fields[4])
          // Same fallback as significance: an unmatched state maps to
          // NowcastWarningState.UNKNOWN__.
          val state = NowcastWarningState.values().firstOrNull { it.rawValue == rawState }
                  ?: NowcastWarningState.UNKNOWN__
          WarningFragment.AsNowcastWarning(typename, id, first, second, state)
      }
      16 -> {
          val reader = p1 as ResponseReader
          val fields = WarningFragment.AsPersonalWarning.RESPONSE_FIELDS
          // Fields are read inline in order 0 to 3; the Double at field 3 is required, as !!
          // throws on null.
          WarningFragment.AsPersonalWarning(reader.readString(fields[0]), reader.readString(fields[1]),
                  reader.readCustomType(fields[2] as ResponseField.CustomTypeField), reader.readDouble(fields[3])!!)
      }
      17 -> {
          val reader = p1 as ResponseReader
          val typename = reader.readString(WeatherFragment.Forecast.RESPONSE_FIELDS[0])
          // READER_21 builds the whole ForecastFragment, including its days and hours.
          val fragment = reader.readFragment(WeatherFragment.Forecast.Fragments.RESPONSE_FIELDS[0], READER_21) as ForecastFragment?
          WeatherFragment.Forecast(typename, WeatherFragment.Forecast.Fragments(fragment))
      }
      18 -> {
          val reader = p1 as ResponseReader
          val typename = reader.readString(WeatherFragment.Location.RESPONSE_FIELDS[0])
          // READER_22 builds the LocationFragment, which then reads its geo hierarchy through
          // READER_7.
          val fragment = reader.readFragment(WeatherFragment.Location.Fragments.RESPONSE_FIELDS[0], READER_22) as LocationFragment?
          WeatherFragment.Location(typename, WeatherFragment.Location.Fragments(fragment))
      }
      19 -> {
          val reader = p1 as ResponseReader
          val typename = reader.readString(WeatherFragment.Warning.RESPONSE_FIELDS[0])
          // READER_24 is served by the else branch, since no case is numbered 24.
          val fragment = reader.readFragment(WeatherFragment.Warning.Fragments.RESPONSE_FIELDS[0], READER_24) as WarningFragment?
          WeatherFragment.Warning(typename, WeatherFragment.Warning.Fragments(fragment))
      }
      20 -> {
          (p1 as ResponseReader.ListItemReader).readObject(READER_19) as WeatherFragment.Warning
      }
      21 -> {
          val reader = p1 as ResponseReader
          val fields = ForecastFragment.RESPONSE_FIELDS
          val typename = reader.readString(fields[0])
          // Days use READER_2, a list-item wrapper around READER_1; as with edges, a null days
          // list makes the Iterable cast throw.
          val days = (reader.readList(fields[1], READER_2) as Iterable<ForecastFragment.Day>).mapTo(ArrayList()) { it }
          // hours is optional and read as a single object through READER_3.
          val hours = reader.readObject(ForecastFragment.RESPONSE_FIELDS[2], READER_3) as ForecastFragment.Hours?
          ForecastFragment(typename, days, hours)
      }
      22 -> {
          val reader = p1 as ResponseReader
          val fields = LocationFragment.RESPONSE_FIELDS
          // Fields 1 and 2 are required Doubles and field 3 a required Int, each forced with !!;
          // only the geo hierarchy at field 4 may be null.
          LocationFragment(reader.readString(fields[0]), reader.readDouble(fields[1])!!, reader.readDouble(fields[2])!!,
                  reader.readInt(fields[3])!!, reader.readObject(fields[4], READER_7) as LocationFragment.GeoHierarchy?)
      }
      23 -> {
          val reader = p1 as ResponseReader
          val fields = NowFragment.RESPONSE_FIELDS
          val typename = reader.readString(fields[0])
          val rawCloudiness = reader.readString(fields[1])
          // All four enum fields use the same first-match lookup, so an unknown cloudiness,
          // condition, strength or type becomes its UNKNOWN__ constant rather than failing.
          val cloudiness = Cloudiness.values().firstOrNull { it.rawValue == rawCloudiness } ?: Cloudiness.UNKNOWN__
          val rawCondition = reader.readString(fields[2])
          val condition = Condition.values().firstOrNull { it.rawValue == rawCondition } ?: Condition.UNKNOWN__
          // Fields 3 and 8 are required Ints; a null in either throws through !!.
          val intValue = reader.readInt(fields[3])!!
          val first = reader.readCustomType<Any>(fields[4] as ResponseField.CustomTypeField)
          val second = reader.readCustomType<Any>(fields[5] as ResponseField.CustomTypeField)
          val rawStrength = reader.readString(fields[6])
          val strength = PrecStrength.values().firstOrNull { it.rawValue == rawStrength } ?: PrecStrength.UNKNOWN__
          val rawType = reader.readString(fields[7])
          val type = PrecType.values().firstOrNull { it.rawValue == rawType } ?: PrecType.UNKNOWN__
          val intValue1 = reader.readInt(fields[8])!!
          // Arguments follow field order 0 to 8, with the four enum fields passed in their
          // converted form.
          NowFragment(typename, cloudiness, condition, intValue, first, second, strength, type, intValue1)
      }
      else -> {
          val reader = p1 as ResponseReader
          val fields = WarningFragment.RESPONSE_FIELDS
          val typename = reader.readString(fields[0])
          val id = reader.readString(fields[1])
          val custom = reader.readCustomType<Any>(fields[2] as ResponseField.CustomTypeField)
          // The three typed fragments are read from fields 3, 4 and 5 through ids 15, 14 and 16,
          // and each may come back null.
          val nowcast = reader.readFragment(fields[3], READER_15) as WarningFragment.AsNowcastWarning?
          val emercom = reader.readFragment(fields[4], READER_14) as WarningFragment.AsEmercomWarning?
          val personal = reader.readFragment(fields[5], READER_16) as WarningFragment.AsPersonalWarning?
          WarningFragment(typename, id, custom, nowcast, emercom, personal)
      }
    }
    return (result)
  }

  companion object {
    /**
     * Each READER_n is a shared instance with classId n. invoke looks them up only at read time,
     * so declaration order does not matter, including READER_0 coming after READER_18.
     */
    val READER_1 = WeatherFragmentReader(1)

    val READER_2 = WeatherFragmentReader(2)

    val READER_3 = WeatherFragmentReader(3)

    val READER_4 = WeatherFragmentReader(4)

    val READER_5 = WeatherFragmentReader(5)

    val READER_6 = WeatherFragmentReader(6)

    val READER_7 = WeatherFragmentReader(7)

    val READER_8 = WeatherFragmentReader(8)

    val READER_9 = WeatherFragmentReader(9)

    val READER_10 = WeatherFragmentReader(10)

    val READER_11 = WeatherFragmentReader(11)

    val READER_12 = WeatherFragmentReader(12)

    val READER_13 = WeatherFragmentReader(13)

    val READER_14 = WeatherFragmentReader(14)

    val READER_15 = WeatherFragmentReader(15)

    val READER_16 = WeatherFragmentReader(16)

    val READER_17 = WeatherFragmentReader(17)

    val READER_18 = WeatherFragmentReader(18)

    val READER_0 = WeatherFragmentReader(0)

    val READER_19 = WeatherFragmentReader(19)

    val READER_20 = WeatherFragmentReader(20)

    val READER_21 = WeatherFragmentReader(21)

    val READER_22 = WeatherFragmentReader(22)

    val READER_23 = WeatherFragmentReader(23)

    val READER_24 = WeatherFragmentReader(24)
  }
}
