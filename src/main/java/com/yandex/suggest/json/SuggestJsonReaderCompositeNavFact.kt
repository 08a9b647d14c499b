/*
 * Reads consecutive tagged arrays such as ["fact", ...] or ["group", ...] into a SuggestsContainer
 * and dispatches on each array's first string to the matching reader. The reader must sit at the
 * first entry's opening bracket, and the loop stops at the first token that is not an array start.
 * Suggests go into the caller's group, into a separate "Div" group reused across consecutive
 * rich_div entries, or into a one-entry group when there is no caller group. "group" entries open
 * a nested group and recurse into its content arrays with that group as the target.
 */
package com.yandex.suggest.json

import android.net.Uri
import android.util.JsonReader
import android.util.JsonToken
import com.yandex.suggest.SuggestFactoryExtended
import com.yandex.suggest.SuggestsContainer
import com.yandex.suggest.SuggestsContainer.Group.GroupBuilder
import com.yandex.suggest.model.CarouselSuggest
import com.yandex.suggest.model.DataForLog
import com.yandex.suggest.model.DivSuggest
import com.yandex.suggest.model.FactSuggest
import com.yandex.suggest.model.ObjectSuggest
import com.yandex.suggest.model.SuggestHelper
import com.yandex.suggest.utils.skipValues
import com.yandex.suggest.utils.StringUtils
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

internal object SuggestJsonReaderCompositeNavFact {

    @JvmStatic
    @Throws(IOException::class)
    fun readRichContainer(reader: JsonReader,
                          suggestFactoryExtended: SuggestFactoryExtended,
                          lastType: String?,
                          mainGroup: GroupBuilder?): SuggestsContainer {
        // Reset for every entry. A null result means nothing is added, which covers unknown tags
        // and failed turboapps.
        var result: ObjectSuggest?
        val group: GroupBuilder? = mainGroup

        val containerBuilder = SuggestsContainer.Builder("ONLINE")
        // Equals the caller's group except while consecutive rich_div entries share their own
        // builder.
        var groupForContentType = group
        while (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray()
            val type: String? = reader.nextString()

            // The first non-div entry after a run of divs ends the div builder and switches back
            // to the caller's group.
            if (groupForContentType !== group && type != "rich_div") {
                groupForContentType!!.endGroup()
                groupForContentType = group
            }
            result = null

            when (type) {
                "rich_div" -> {
                    if (groupForContentType == null || groupForContentType === group) {
                        // Мы в RawArray, нужно открыть группу перед добавлением данного контента
                        groupForContentType = containerBuilder.startGroup()
                        groupForContentType!!.mDecorationKey = "Div"
                    }

                    var dataForLog: DataForLog? = null
                    var data: String? = null
                    var widgetType: String? = null

                    reader.beginObject()
                    while (reader.peek() != JsonToken.END_OBJECT) {
                        val key = reader.nextName()
                        when (key) {
                            "log" -> dataForLog = JsonReaderHelper.getDataForLog(reader)
                            "type" -> widgetType = reader.nextString()
                            "data" -> data = reader.nextString()
                            else -> if (reader.hasNext()) {
                                reader.skipValue()
                            }
                        }
                    }
                    reader.endObject()

                    // Malformed widget data becomes an IOException that propagates out, abandoning
                    // the whole parse rather than just this entry.
                    val json = try {
                        JSONObject(data)
                    } catch (e: JSONException) {
                        throw IOException(e)
                    }

                    // A div without a "type" key still yields a suggest, labelled "unknown".
                    if (widgetType == null) {
                        widgetType = "unknown"
                    }
                    result = DivSuggest("", 1.0, Uri.EMPTY, suggestFactoryExtended.sourceType,
                            widgetType, dataForLog, json)
                }
                "fact" -> {
                    val factContainer = SuggestJsonReaderFact.JsonFactContainer(reader)
                    result = SuggestJsonReaderFact.readFactSuggest(factContainer, suggestFactoryExtended, null)
                }
                "nav" -> {
                    result = SuggestJsonReaderNav.readSuggest(reader, suggestFactoryExtended, lastType)
                }
                "carousel" -> {
                    // Layout after the tag: text, url, two ignored values, a meta object, then an
                    // array of entries. For example:
                    // ["carousel","Cats","cats",x,y,{...},[["fact",...]]].
                    val text = reader.nextString()
                    val url = reader.nextString()

                    reader.skipValue()
                    reader.skipValue()

                    val meta = SuggestJsonReaderCarouselMeta.readMeta(reader)
                    reader.beginArray()
                    val facts = ArrayList<FactSuggest>()
                    while (reader.peek() == JsonToken.BEGIN_ARRAY) {
                        reader.beginArray()

                        // An entry with any other tag is accepted only if the tag is its sole
                        // element, because endArray follows immediately.
                        if (reader.nextString() == "fact") {
                            facts.add(SuggestJsonReaderFact.readFactSuggest(SuggestJsonReaderFact.JsonFactContainer(reader), suggestFactoryExtended, meta?.mDataForLog))
                        }

                        reader.endArray()
                    }
                    reader.endArray()

                    // The server source is the meta type with its first letter capitalized, such
                    // as "weather" to "Weather", or an empty string when meta or its type is null.
                    result = CarouselSuggest(
                            text = text,
                            description = url,
                            uri = SuggestHelper.makeSearchUri(url),
                            serverSrc = meta?.mType?.capitalize().orEmpty(),
                            meta = meta,
                            factSuggests = facts,
                            textForUrl = null,
                            queryParams = null)
                }
                "group" -> {
                    // Group layout: an optional title string, then objects whose "type" sets the
                    // decoration key, and arrays of entries, up to the group's closing bracket.
                    val nestedGroup = containerBuilder.startGroup()
                    nestedGroup.mTitle = if (reader.peek() == JsonToken.STRING) reader.nextString()
                        else null

                    // Идём разбирать вложенный массив

                    var groupType: String? = null

                    loop@
                    while (true) {
                        val nextToken = reader.peek()

                        when (nextToken) {
                            JsonToken.BEGIN_OBJECT -> {
                                reader.beginObject()
                                // Scanning stops at the first "type" key, so later keys in the
                                // object are not read by this loop.
                                while (reader.hasNext()) {
                                    val name = reader.nextName()
                                    if ("type" == name) {
                                        groupType = reader.nextString()
                                        nestedGroup.mDecorationKey = StringUtils.capitalize(groupType)
                                        break
                                    }
                                    reader.skipValue()
                                }
                                reader.skipValues(JsonToken.END_OBJECT)
                                reader.endObject()
                            }
                            JsonToken.BEGIN_ARRAY -> {
                                reader.beginArray()

                                // Entries go into nestedGroup with groupType as their lastType, so
                                // a type object only affects arrays that follow it.
                                readRichContainer(
                                        reader, suggestFactoryExtended, groupType, nestedGroup)

                                reader.endArray()
                                reader.skipValues(JsonToken.END_ARRAY)
                            }
                            // The closing bracket is left unconsumed here, and the endArray at the
                            // end of the entry consumes it.
                            JsonToken.END_ARRAY -> break@loop
                            else -> reader.skipValue()
                        }
                    }
                }
                "turboapp" -> try {
                    result = SuggestJsonReaderTurboapp.readTurboappSuggest(reader, suggestFactoryExtended)
                } catch (e: IllegalArgumentException) {
                    result = null
                }
            }
            if (result != null) {
                var targetGroup = groupForContentType
                val startingGroup = groupForContentType == null
                // With no group available, each suggest is wrapped in its own group that is opened
                // and closed around it.
                if (startingGroup) {
                    targetGroup = containerBuilder.startGroup()
                }
                targetGroup!!.addSuggest(result)
                if (startingGroup) {
                    targetGroup.endGroup()
                }
            }

            if (groupForContentType !== group) {
                groupForContentType!!.endGroup()
            }

            reader.skipValues(JsonToken.END_ARRAY)
            // Every entry's array is closed here whatever its tag, including unknown tags.
            reader.endArray()
        }

        return containerBuilder.build()
    }
}
