/*
 * Streams dictionary entries from JSON with android.util.JsonReader into Article objects.
 * parseArticleDefList reads an array of entry objects and calls parseResultDefItem for each. That
 * method hands each element of a "tr" array to parseResultTr, whose "ex", "syn" and "mean" arrays
 * go through parseResultTextList. All of them share updateResultText to fill the text, pos and gen
 * of an Article.Text. Each method expects the reader just before the value it consumes and leaves
 * it just after, so the calls nest on one reader, and unknown keys are skipped rather than
 * failing.
 */
package ru.yandex.mt.word_dictionary

import android.util.JsonReader

// classId tells apart the two parser variants exposed as INSTANCE and instance2
class VerbTimeLineParser(@JvmField val classId : Int) {

    companion object {
        @JvmField
        val INSTANCE = VerbTimeLineParser(1)
        @JvmField
        val instance2 = VerbTimeLineParser(2)

        @JvmStatic
        fun parseResultTextList(reader: JsonReader): ArrayList<Article.Text> {
            // Expects an array of objects, and each object becomes one Text, so
            // [{"text":"run","x":1}] yields a single Text with text "run" and x skipped.
            val list = ArrayList<Article.Text>()
            reader.beginArray()
            while (reader.hasNext()) {
                val text = Article.Text()
                reader.beginObject()
                while (reader.hasNext()) {
                    // updateResultText reads nothing for an unknown key, so skipValue must advance
                    // past that value or the next nextName call would fail.
                    if (!updateResultText(reader, reader.nextName(), text)) {
                        reader.skipValue()
                    }
                }
                reader.endObject()
                list.add(text)
            }
            reader.endArray()
            return list
        }

        /**
         * Reads one dictionary entry: its text, part of speech and gender, transcription ("ts"),
         * forms ("fl") and translations ("tr"), each translation with its examples, synonyms and
         * meanings. Other keys are skipped. The section's flags and the reading variant are taken
         * as the callers pass them.
         */
        @JvmStatic
        @JvmOverloads
        fun parseResultDefItem(
            reader: JsonReader,
            renameUnknownSyn: Boolean,
            sourceLang: String,
            parser: VerbTimeLineParser = INSTANCE
        ): CommonDefParser.ArticleDefResult {
            val text = Article.Text()
            val def = Article.Def(text)
            // Stays null unless a "tr" key appears, so callers can tell a missing key from an
            // empty array.
            var tr: ArrayList<Article.Tr>? = null
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                when (name) {
                    "ts" -> def.ts = reader.nextString()
                    "fl" -> def.fl = reader.nextString()
                    "tr" -> {
                        val list = ArrayList<Article.Tr>()
                        reader.beginArray()
                        while (reader.hasNext()) {
                            list.add(parseResultTr(reader))
                        }
                        reader.endArray()
                        // A repeated "tr" key replaces the earlier list rather than appending to
                        // it.
                        tr = list
                    }
                    else -> if (!updateResultText(reader, name, text)) reader.skipValue()
                }
            }
            reader.endObject()
            return CommonDefParser.ArticleDefResult(def, tr)
        }

        /** Reads one translation of an entry, with its examples, synonyms and meanings. */
        @JvmStatic
        fun parseResultTr(reader: JsonReader): Article.Tr {
            // The translation's own text, pos and gen are read into this Text through the else
            // branch below.
            val tr = Article.Tr(Article.Text())
            reader.beginObject()
            while (reader.hasNext()) {
                val name = reader.nextName()
                // Each list is copied into an ArrayList<Any?> to fit the untyped fields of
                // Article.Tr, and its elements are Article.Text.
                when (name) {
                    "ex" -> tr.ex = ArrayList<Any?>(parseResultTextList(reader))
                    "syn" -> tr.syn = ArrayList<Any?>(parseResultTextList(reader))
                    "mean" -> tr.mean = ArrayList<Any?>(parseResultTextList(reader))
                    else -> if (!updateResultText(reader, name, tr.text)) reader.skipValue()
                }
            }
            reader.endObject()
            return tr
        }

        /**
         * Returns true when str is text, pos or gen and its value has been consumed; for any other
         * key it reads nothing and returns false, leaving the skip to the caller. pos and gen must
         * be objects, and only their code and text are kept, so {"code":"n","text":"noun"} gives
         * Attr(code="n", text="noun").
         */
        @JvmStatic
        fun updateResultText(reader: JsonReader, str: String, text: Article.Text): Boolean {
            when (str) {
                "text" -> {
                    text.text = reader.nextString()
                    return true
                }
                "pos" -> {
                    val attr = Article.Attr()
                    reader.beginObject()
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            "code" -> attr.code = reader.nextString()
                            "text" -> attr.text = reader.nextString()
                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()
                    text.pos = attr
                    return true
                }
                "gen" -> {
                    val attr = Article.Attr()
                    reader.beginObject()
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            "code" -> attr.code = reader.nextString()
                            "text" -> attr.text = reader.nextString()
                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()
                    text.gen = attr
                    return true
                }
            }
            return false
        }
    }

    /**
     * Passes this instance as the parser variant for every entry in the array.
     */
    fun parseArticleDefList(reader: JsonReader, sourceLanguage: String): ArrayList<Article.Def> {
        val list = ArrayList<Article.Def>()
        reader.beginArray()
        while (reader.hasNext()) {
            val result = parseResultDefItem(reader, false, sourceLanguage, this)
            val def = result.def
            // parseResultDefItem returns the translations beside the Def rather than inside it, so
            // they are copied onto def.tr here, null when the entry had none.
            def.tr = result.tr as List<Any?>?
            list.add(def)
        }
        reader.endArray()
        return list
    }
}
