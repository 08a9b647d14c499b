/*
 * Builds fact metadata from one JSON object, reading it fully in the constructor from a shared
 * JsonReader that is advanced strictly in order. Simple string keys are stored as they come, while
 * the nested "mt" and "stocks" objects are built into translation and stock containers and then
 * checked, with an IOException thrown when required parts are absent. "tabs" recurses, creating
 * one nested instance per tab from the same reader. Unrecognized keys are skipped so that the
 * reader stays aligned with the JSON structure.
 */
package com.yandex.suggest.json

import android.util.JsonReader
import android.util.JsonToken
import com.yandex.suggest.image.SuggestImageNetwork
import com.yandex.suggest.model.DataForLog
import com.yandex.suggest.utils.readArray
import java.io.IOException

/**
 * The reader must be positioned at the start of an object, and on return it sits just past that
 * object's closing brace.
 */
internal class FactMetaContainer @Throws(IOException::class)
constructor(reader: JsonReader) {

    /**
     * Each field stays null unless its key appears, and a repeated key overwrites the earlier
     * value.
     */
    @JvmField var rating: String? = null
    @JvmField var ratingColor: String? = null
    @JvmField var reviews: String? = null
    @JvmField var color: String? = null
    @JvmField var type: String? = null
    @JvmField var suggestion: String? = null
    @JvmField var tabs: ArrayList<Pair<String, FactMetaContainer>>? = null
    @JvmField var searchQuery: String? = null
    @JvmField var dataForLog: DataForLog? = null
    @JvmField var suggestImageNetwork: SuggestImageNetwork? = null
    @JvmField var translationDataContainer: TranslationDataContainer? = null
    @JvmField var stocksDataContainer: StocksDataContainer? = null
    @JvmField var requiredParams: LinkedHashMap<String, String>? = null

    init {
        reader.beginObject()
        // The loop ends when the reader reaches the object's end, where hasNext turns false.
        while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
            when (reader.nextName()) {
                "suggestion" -> suggestion = reader.nextString()
                "img", "icon" -> suggestImageNetwork =
                    SuggestJsonReaderMetaNetworkImage.readSuggestImage(reader)
                "log" -> dataForLog = JsonReaderHelper.getDataForLog(reader)
                "tabs" -> {
                    // Each tab is a two-element array made of a title string and an object, so
                    // ["a", {...}] becomes the pair ("a", nested instance).
                    reader.beginArray()
                    val list = ArrayList<Pair<String, FactMetaContainer>>()
                    while (reader.hasNext() && reader.peek() != JsonToken.END_ARRAY) {
                        reader.beginArray()
                        // The nested constructor consumes the whole inner object, which leaves
                        // endArray on the tab's closing bracket.
                        list.add(reader.nextString() to FactMetaContainer(reader))
                        reader.endArray()
                    }
                    tabs = list
                    reader.endArray()
                }
                "type" -> type = reader.nextString()
                "color" -> color = reader.nextString()
                "ratingColor" -> ratingColor = reader.nextString()
                "reviews" -> reviews = reader.nextString()
                "rating" -> rating = reader.nextString()
                "searchQuery" -> searchQuery = reader.nextString()
                "mt" -> {
                    // tData is created lazily on the first recognized field, so an object holding
                    // only "log" or unknown keys leaves it null and fails the check below.
                    var tData: TranslationDataContainer? = null

                    reader.beginObject()

                    // A nested "log" value is read only to advance the reader, and its result is
                    // discarded.
                    while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
                        when (reader.nextName()) {
                            "transcription" -> (tData ?: TranslationDataContainer())
                                .also { tData = it; it.transcription = reader.nextString() }
                            "lang" -> (tData ?: TranslationDataContainer())
                                .also { tData = it; it.lang = reader.nextString() }
                            "segmentation" -> (tData ?: TranslationDataContainer())
                                .also { tData = it; it.segmentation = reader.nextString() }
                            "reverse" -> (tData ?: TranslationDataContainer())
                                .also { tData = it; it.reverse = reader.nextBoolean() }
                            "log" -> JsonReaderHelper.getDataForLog(reader)
                            else -> reader.skipValue()
                        }

                    }

                    reader.endObject()

                    // All four fields are required, so an object lacking only "reverse" still
                    // throws, and that aborts parsing of the whole enclosing object.
                    if (tData == null || tData?.let {
                                it.transcription == null
                                        || it.lang == null
                                        || it.segmentation == null
                                        || it.reverse == null
                            } == true) {
                        throw IOException()
                    }

                    translationDataContainer = tData
                }
                "stocks" -> {
                    // The container is always created, and whether it is complete is decided only
                    // after the object is closed.
                    val _stocks = StocksDataContainer()

                    reader.beginObject()
                    while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
                        when (reader.nextName()) {
                            "chart" -> {
                                reader.beginObject()

                                // Chart fields are all optional, and the chart's unknown keys are
                                // skipped.
                                while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
                                    when(reader.nextName()) {
                                        "maxY" -> _stocks.maxY = reader.nextDouble()
                                        "minY" -> _stocks.minY = reader.nextDouble()
                                        "points" -> _stocks.points = reader.readArray { reader.nextDouble() }
                                        "dateLegend" -> _stocks.dateLegend = reader.readArray { reader.nextString() }
                                        "priceLegend" -> _stocks.priceLegend = reader.readArray { reader.nextString() }
                                        else -> reader.skipValue()
                                    }
                                }

                                reader.endObject()

                            }
                            "diff" -> _stocks.diff = reader.readArray { reader.nextString() }
                            "price" -> _stocks.price = reader.nextString()
                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()

                    // Only price and diff are mandatory, so a stocks object with no chart is still
                    // accepted.
                    if (_stocks.price == null || _stocks.diff == null)
                        throw IOException()

                    stocksDataContainer = _stocks
                }
                "queryParams" -> {
                    reader.beginObject()
                    // A repeated "queryParams" key replaces the earlier map, and the LinkedHashMap
                    // keeps the names in the order they appear.
                    requiredParams = LinkedHashMap()
                    // Every member here is read as a name followed by nextString.
                    while (reader.hasNext()) {
                        requiredParams!![reader.nextName()] = reader.nextString()
                    }
                    reader.endObject()
                }
                else -> reader.skipValue()
            }
        }
        // Closing the object here is what lets a recursive call from "tabs" hand control back to
        // the enclosing array loop.
        reader.endObject()
    }
}
