/*
 * Reads a verb inflection JSON document into one WordInflectionVerb. parse passes parseTable three
 * callbacks. The first fills local lists from the keys headers, headerComments, rows and
 * timelines. The second collects tab names, and the third wraps the lists gathered so far in a
 * VerbData. The lambdas share these local lists, so the result reflects whatever the callbacks
 * have added by the time parseTable returns.
 */
package ru.yandex.mt.word_dictionary

import android.util.JsonReader
import android.util.JsonToken
import com.yandex.xplat.payment.sdk.Payer
import ru.yandex.mt.word_dictionary.models.VerbData
import ru.yandex.mt.word_dictionary.models.VerbTimeLine
import ru.yandex.mt.word_dictionary.models.VerbTimeLineTick
import ru.yandex.mt.word_dictionary.models.WordInflectionVerb

class WordInflectionVerbParserNew(val lang: Int) : WordInflectionParser() {
    /**
     * Returns a list with exactly one WordInflectionVerb built from tabs, tables and lang. Keys
     * the callbacks do not recognise are consumed with skipValue so the reader stays in step with
     * the JSON.
     */
    override fun parse(reader: JsonReader): ArrayList<Any> {
        val rows = ArrayList<Any>()
        val tables = ArrayList<Any>()
        val columt = ArrayList<Any>()
        val infinitive = ArrayList<Any?>()
        val tabs = ArrayList<Any>()
        // Starts as an empty list so the List cast in the third callback succeeds when no rows key
        // was read.
        var rowsTable: Any = emptyList<Any>()
        var tabSelected = 0
        val timeLines = ArrayList<Any?>()

        // Each VerbData the third callback adds refers to the same columt, infinitive and
        // timeLines lists, because they are never cleared here. rowsTable is whatever value was
        // assigned last.
        parseTable(
            reader,
            { k, r ->
                when (k) {
                    "tab" -> tabSelected = r.nextInt()
                    "headerComments" -> {
                        r.beginArray()
                        while (r.hasNext()) {
                            val comment = r.nextString()
                            // Empty comments are stored as null
                            infinitive.add(if (comment.isNullOrEmpty()) null else comment)
                        }
                        r.endArray()
                    }
                    "headers" -> {
                        r.beginArray()
                        while (r.hasNext()) {
                            val comment = r.nextString()
                            columt.add(comment)
                        }
                        r.endArray()
                    }
                    "rows" -> rowsTable = parseRows(r)
                    "timelines" -> {
                        r.beginArray()
                        val timelineTicks = ArrayList<VerbTimeLineTick>()
                        while (r.hasNext()) {
                            // A null timeline still adds a null entry, so later timelines keep
                            // their positions. skipValue then consumes the null token.
                            if (r.peek() == JsonToken.NULL) {
                                timeLines.add(null)
                                r.skipValue()
                                continue
                            }

                            r.beginObject()

                            // Stays null when the timeline object has no highlight key, which
                            // gives a VerbTimeLine without a highlight.
                            var highlight: Payer? = null

                            while (r.hasNext()) {
                                when (r.nextName()) {
                                    "ticks" -> {
                                        r.beginArray()
                                        while (r.hasNext()) {
                                            r.beginObject()
                                            var text = ""
                                            var left = ""
                                            while (r.hasNext()) {
                                                when (r.nextName()) {
                                                    "text" -> text = r.nextString()
                                                    "left" -> left = r.nextString()
                                                    else -> r.skipValue()
                                                }
                                            }
                                            // A tick is kept only if both text and left are
                                            // non-empty. For example, an object with only text
                                            // adds nothing to timelineTicks.
                                            if (text.isNotEmpty() && left.isNotEmpty()) {
                                                timelineTicks.add(
                                                    VerbTimeLineTick(
                                                        text,
                                                        left
                                                    )
                                                )
                                            }
                                            r.endObject()
                                        }
                                        r.endArray()
                                    }
                                    "highlight" -> {
                                        r.beginObject()
                                        var left = ""
                                        var width = ""
                                        while (r.hasNext()) {
                                            when (r.nextName()) {
                                                "left" -> left = r.nextString()
                                                "width" -> width = r.nextString()
                                                else -> r.skipValue()
                                            }
                                        }
                                        // A missing left or width key leaves an empty string here
                                        // rather than dropping the highlight.
                                        highlight = Payer(left, width, 5)
                                        r.endObject()
                                    }
                                    else -> r.skipValue()
                                }
                            }

                            r.endObject()

                            // timelineTicks is reused for every timeline and cleared after each
                            // one. Copying it here gives each VerbTimeLine its own ticks; without
                            // the copy, every timeline would hold the same list, emptied by the
                            // clear.
                            val ticks: ArrayList<VerbTimeLineTick> = ArrayList(timelineTicks)
                            timeLines.add(
                                VerbTimeLine(
                                    ticks,
                                    if (highlight != null) Payer(highlight.oauthToken, highlight.email, 5) else null
                                )
                            )
                            // Reset before the next array element so ticks from one timeline do
                            // not carry into the next.
                            timelineTicks.clear()
                        }
                        r.endArray()
                    }
                    else -> r.skipValue()
                }
            },
            { k, r ->
                when (k) {
                    "tabs" -> {
                        r.beginArray()
                        while (r.hasNext()) {
                            tabs.add(r.nextString())
                        }
                        r.endArray()
                    }
                    else -> r.skipValue()
                }
            },
            // Collects the parsed table state
            { tables.add(VerbData(columt, infinitive, timeLines, rowsTable as List<*>)) }
        )

        // tabs and tables are passed as the same lists the callbacks filled, not as copies.
        rows.add(WordInflectionVerb(tabs, tables, lang))
        return rows
    }

}
