/*
 * Parses a suggest server response from a UTF-8 JSON stream into a SuggestResponse. The top level
 * is an array read in a fixed order: an ignored leading string, the request id, an array of word
 * suggestions, a rich container read by SuggestJsonReaderCompositeNavFact, then an optional object
 * with full suggestions, search text, turbo apps and an ads flag. Values are read by position, and
 * unknown trailing values are skipped with skipValues, so extra fields do not break the parse. The
 * optional parts are gathered into an extension container, and any search text is copied onto each
 * DivSuggest of the rich container as its history text.
 */
package com.yandex.suggest.json

import android.util.JsonReader
import android.util.JsonToken
import android.util.SparseIntArray
import com.yandex.searchlib.json.JsonAdapter
import com.yandex.suggest.SuggestFactoryExtended
import com.yandex.suggest.SuggestResponse
import com.yandex.suggest.SuggestsContainer
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.model.DataForLog
import com.yandex.suggest.model.DivSuggest
import com.yandex.suggest.model.EnrichmentContext
import com.yandex.suggest.model.WordSuggest
import com.yandex.suggest.utils.skipValues
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Collections
import java.util.LinkedHashMap

internal class SuggestResponseAdapter(
    @JvmField val mSuggestFactory: SuggestFactoryExtended
) : JsonAdapter<SuggestResponse> {
    @Throws(IOException::class)
    override fun fromJson(input: InputStream): SuggestResponse {
        // use closes the reader, and with it the input stream, even when parsing throws.
        JsonReader(InputStreamReader(input, "UTF-8")).use {
            return readSuggestResponse(it)
        }
    }

    @Throws(IOException::class)
    fun readSuggestResponse(
        reader: JsonReader,
    ): SuggestResponse {
        val requestId: String
        val words: MutableList<WordSuggest>
        val richContainer: SuggestsContainer
        val externalContainer: `SuggestJsonReaderExtensionPart$Container`
        var fullSuggests: MutableList<BaseSuggest>? = null
        var turboContainer: SuggestsContainer? = null
        var enrichmentContext: EnrichmentContext? = null
        var maybeAds = false

        reader.beginArray()
        // The first string of the top-level array is read and dropped; the second one is the
        // request id.
        reader.nextString()
        requestId = reader.nextString()

        words = ArrayList()
        reader.beginArray()
        val factory = mSuggestFactory
        while (reader.hasNext()) {
            // Entries in the word list that are not arrays are skipped instead of failing the
            // whole parse.
            if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                reader.skipValue()
                continue
            }

            val container = `SuggestJsonReaderWord$JsonWordContainer`()
            reader.beginArray()

            container.text = reader.nextString()
            container.weight = reader.nextDouble()

            // The options object is optional; without it, or without "tpah", startIndex and
            // endIndex keep the container's own defaults.
            if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                reader.beginObject()
                while (reader.hasNext()) {
                    when (reader.nextName()) {
                        "log" -> container.dataForLog = JsonReaderHelper.getDataForLog(reader)
                        "tpah" -> {
                            reader.beginArray()

                            // start index, an unused value, end index
                            container.startIndex = reader.nextInt()
                            reader.nextInt()
                            container.endIndex = reader.nextInt()

                            // Any numbers after the third in "tpah" are consumed so that endArray
                            // finds the closing bracket.
                            reader.skipValues(JsonToken.END_ARRAY)

                            reader.endArray()
                        }

                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
            }

            // Further elements of the word entry after the options are consumed before the entry
            // is closed.
            reader.skipValues(JsonToken.END_ARRAY)

            reader.endArray()

            // For example, text "weather today" with tpah [8, x, 13] gives "today"; substring
            // throws if the indices fall outside the text or start exceeds end.
            val subSuggestText = container.text.substring(container.startIndex, container.endIndex)
            val dataForLog = container.dataForLog
            val serverSrc = dataForLog?.serverSrc
            words.add(
                WordSuggest(container.text, container.weight, container.startIndex,
                    subSuggestText, factory.sourceType, serverSrc, dataForLog)
            )
        }

        reader.endArray()

        // Reads straight from the current position, which is just past the words array, so this
        // call must come after the word loop.
        richContainer = SuggestJsonReaderCompositeNavFact.readRichContainer(reader, mSuggestFactory, null, null)

        // Without this trailing object, fullSuggests, turboContainer and enrichmentContext stay
        // null and maybeAds stays false.
        if (reader.peek() == JsonToken.BEGIN_OBJECT) {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "suggestions" -> {
                        val suggests = ArrayList<BaseSuggest>()
                        fullSuggests = suggests
                        reader.beginArray()
                        while (reader.hasNext()) {
                            // Non-array entries among the full suggestions are skipped, as in the
                            // word list.
                            if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                                reader.skipValue()
                                continue
                            }
                            reader.beginArray()
                            val text = reader.nextString()
                            val weight = reader.nextDouble()
                            var src: String? = null
                            var highlights: SparseIntArray? = null
                            var meta: LinkedHashMap<String, Any>? = null
                            var dataForLog: DataForLog? = null
                            if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                                reader.beginObject()
                                // An unknown name leaves its value unread, which ends this loop;
                                // the rest of the object is skipped below.
                                while (reader.peek() == JsonToken.NAME) {
                                    when (reader.nextName()) {
                                        "hl" -> {
                                            val positions = SparseIntArray()
                                            highlights = positions
                                            reader.beginArray()
                                            while (reader.peek() != JsonToken.END_ARRAY) {
                                                reader.beginArray()
                                                // Each "hl" pair [a, b] maps key a to value b; a
                                                // repeated key a replaces the earlier value.
                                                positions.put(reader.nextInt(), reader.nextInt())
                                                reader.endArray()
                                            }
                                            reader.endArray()
                                        }

                                        "log" -> dataForLog = JsonReaderHelper.getDataForLog(reader)
                                        "src" -> src = reader.nextString()
                                        "meta" -> {
                                            val values = LinkedHashMap<String, Any>()
                                            meta = values
                                            reader.beginObject()
                                            while (reader.hasNext()) {
                                                val key = reader.nextName()
                                                // Only strings, numbers (read as Double) and
                                                // booleans are kept; nulls, arrays and nested
                                                // objects are consumed, and their keys are left out
                                                // of the map, which keeps server order.
                                                val value: Any = when (reader.peek()) {
                                                    JsonToken.STRING -> reader.nextString()
                                                    JsonToken.NUMBER -> reader.nextDouble()
                                                    JsonToken.BOOLEAN -> reader.nextBoolean()
                                                    JsonToken.NULL -> {
                                                        reader.nextNull()
                                                        continue
                                                    }

                                                    else -> {
                                                        reader.skipValue()
                                                        continue
                                                    }
                                                }
                                                values[key] = value
                                            }
                                            reader.endObject()
                                        }
                                    }
                                }
                                // Consumes the name and value pairs that an unknown name left
                                // behind, so endObject can succeed.
                                reader.skipValues(JsonToken.END_OBJECT)
                                reader.endObject()
                            }
                            reader.skipValues(JsonToken.END_ARRAY)
                            reader.endArray()
                            // Only the exact src "Pers" marks a suggestion as personal; a missing
                            // src reaches the factory as an empty string.
                            val isPersonal = "Pers" == src
                            suggests.add(
                                mSuggestFactory.createSuggest(text, src ?: "", dataForLog, weight, isPersonal,
                                    highlights, meta)
                            )
                        }
                        reader.endArray()
                    }

                    "search_text" -> {
                        reader.beginObject()
                        var text: String? = null
                        // "continuation" is read and dropped; an object without "text" leaves the
                        // enrichment context null.
                        while (reader.peek() != JsonToken.END_OBJECT) {
                            when (reader.nextName()) {
                                "text" -> text = reader.nextString()
                                "continuation" -> reader.nextString()
                                else -> if (reader.hasNext()) {
                                    reader.skipValue()
                                }
                            }
                        }
                        reader.endObject()
                        enrichmentContext = if (text != null) EnrichmentContext(text) else null
                    }

                    "turboapps" -> {
                        // "turboapps" wraps a single rich container inside an array, so the
                        // container is read between beginArray and endArray.
                        reader.beginArray()
                        turboContainer = SuggestJsonReaderCompositeNavFact.readRichContainer(reader, mSuggestFactory,
                            null, null)
                        reader.endArray()
                    }

                    "maybe_ads" -> maybeAds = reader.nextBoolean()
                    else -> reader.skipValue()
                }
            }
            // Unread names and values left in the trailing object are consumed before it is
            // closed.
            reader.skipValues(JsonToken.END_OBJECT)
            reader.endObject()
        }

        // The turbo list is exposed read-only and stays null when "turboapps" was absent.
        val turboSuggests = turboContainer?.let { Collections.unmodifiableList(it.mSuggests) }
        externalContainer = `SuggestJsonReaderExtensionPart$Container`(enrichmentContext, fullSuggests, turboSuggests,
            maybeAds)

        // Only DivSuggest items in the rich container receive the search text; other suggests are
        // left unchanged.
        enrichmentContext?.let { context ->
            Collections.unmodifiableList(richContainer.mSuggests).forEach { suggest ->
                if (suggest is DivSuggest) {
                    suggest.mHistoryText = context.text
                }
            }
        }

        return SuggestResponse(
            requestId, externalContainer.mEnrichmentContext, words, richContainer, externalContainer.mFullSuggests,
            externalContainer.mTurboCarousel, externalContainer.mMaybeAds
        )
    }
}
