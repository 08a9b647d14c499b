/*
 * Turns Apollo response readers into the model objects of the two nowcast widget queries. There is
 * one shared function object per kind of object, and the integer given to the constructor picks
 * which kind. Each instance is a one-argument function, so it can be passed wherever a
 * (ResponseReader) -> Any reader is expected. The list and object cases nest by passing other
 * companion instances: reading a list item leads into an object case, and reading a weather object
 * leads into the fragment case.
 */
package ru.yandex.weatherlib.graphql.api.model

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda
import ru.yandex.weatherlib.graphql.api.model.fragment.WeatherFragment
import ru.yandex.weatherlib.graphql.api.model.fragment.WeatherFragmentReader

/**
 * Response readers for the nowcast widget queries; [classId] selects which object is read.
 */
class DataReader(private val classId: Int) : Lambda<Any?>(1), (Any) -> Any? {

    /**
     * Cases 0 and 5 get a list item reader and pass each item to reader1 or reader4, whose cases 1
     * and 4 build one Localization. Cases 2 and 6 read the query's weather object and hand its
     * fragment to reader3 or reader7, which both end in readWeatherFragment. Any classId outside 0
     * to 6 also takes the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any? =
        when (classId) {
            0 -> {
                val reader = p1 as ResponseReader.ListItemReader
                reader.readObject(reader1 as (ResponseReader) -> Any) as GetNowcastWidgetDataByIdQuery.Localization?
            }

            1 -> {
                val reader = p1 as ResponseReader
                val field = GetNowcastWidgetDataByIdQuery.Localization.RESPONSE_FIELDS
                GetNowcastWidgetDataByIdQuery.Localization(
                    reader.readString(field[0]),
                    reader.readString(field[1]),
                    reader.readString(field[2]),
                )
            }

            2 -> {
                val reader = p1 as ResponseReader
                val typename = reader.readString(GetNowcastWidgetDataByIdQuery.WeatherByGeoId.RESPONSE_FIELDS[0])
                // The cast keeps a null result, so Fragments may hold a null WeatherFragment while
                // __typename is still read from its own field.
                val fragment = reader.readFragment(
                    GetNowcastWidgetDataByIdQuery.WeatherByGeoId.Fragments.RESPONSE_FIELDS[0],
                    reader3 as (ResponseReader) -> Any,
                ) as WeatherFragment?
                GetNowcastWidgetDataByIdQuery.WeatherByGeoId(
                    typename,
                    GetNowcastWidgetDataByIdQuery.WeatherByGeoId.Fragments(fragment),
                )
            }

            3 -> readWeatherFragment(p1 as ResponseReader)

            4 -> {
                val reader = p1 as ResponseReader
                val field = GetNowcastWidgetDataByPointQuery.Localization.RESPONSE_FIELDS
                GetNowcastWidgetDataByPointQuery.Localization(
                    reader.readString(field[0]),
                    reader.readString(field[1]),
                    reader.readString(field[2]),
                )
            }

            5 -> {
                val reader = p1 as ResponseReader.ListItemReader
                reader.readObject(reader4 as (ResponseReader) -> Any) as GetNowcastWidgetDataByPointQuery.Localization?
            }

            6 -> {
                val reader = p1 as ResponseReader
                val typename = reader.readString(GetNowcastWidgetDataByPointQuery.WeatherByPoint.RESPONSE_FIELDS[0])
                val fragment = reader.readFragment(
                    GetNowcastWidgetDataByPointQuery.WeatherByPoint.Fragments.RESPONSE_FIELDS[0],
                    reader7 as (ResponseReader) -> Any,
                ) as WeatherFragment?
                GetNowcastWidgetDataByPointQuery.WeatherByPoint(
                    typename,
                    GetNowcastWidgetDataByPointQuery.WeatherByPoint.Fragments(fragment),
                )
            }

            else -> readWeatherFragment(p1 as ResponseReader)
        }

    /** Reads the weather fragment's fields in RESPONSE_FIELDS order through the fragment readers. */
    @Suppress("UNCHECKED_CAST")
    private fun readWeatherFragment(reader: ResponseReader): WeatherFragment {
        // The constructor takes its six values by position, so each index here must match the
        // order of WeatherFragment.RESPONSE_FIELDS. The two !! reads throw NullPointerException if
        // __typename or the custom-type field comes back null. The warnings are copied into a new
        // ArrayList.
        val fields = WeatherFragment.RESPONSE_FIELDS
        return WeatherFragment(
            reader.readString(fields[0])!!,
            reader.readObject(fields[1], WeatherFragmentReader.READER_18) as WeatherFragment.Location,
            reader.readObject(fields[2], WeatherFragmentReader.READER_0) as WeatherFragment.Now,
            reader.readObject(fields[3], WeatherFragmentReader.READER_17) as WeatherFragment.Forecast,
            reader.readCustomType<Any>(fields[4] as ResponseField.CustomTypeField)!!,
            (reader.readList(fields[5], WeatherFragmentReader.READER_20) as Iterable<WeatherFragment.Warning>).mapTo(ArrayList()) { it },
        )
    }

    /**
     * One shared instance per classId, exposed as static fields; readerN runs case N, and reader7
     * runs the else branch. Instances hold nothing but classId, so sharing them across reads
     * carries no state from one call to the next.
     */
    companion object {

        @JvmField
        val reader0 = DataReader(0)

        @JvmField
        val reader1 = DataReader(1)

        @JvmField
        val reader2 = DataReader(2)

        @JvmField
        val reader3 = DataReader(3)

        @JvmField
        val reader4 = DataReader(4)

        @JvmField
        val reader5 = DataReader(5)

        @JvmField
        val reader6 = DataReader(6)

        @JvmField
        val reader7 = DataReader(7)
    }
}
