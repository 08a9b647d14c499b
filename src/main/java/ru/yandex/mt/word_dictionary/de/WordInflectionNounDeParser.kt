/*
 * Turns a JSON inflection payload into a list of table entries, with the constructor's type code
 * choosing which keys are read and what is built from them. parse hands parseTable a header
 * callback, which gets each key name with the reader and must consume that key's value, and a
 * saveToModel callback, which turns the values gathered so far into one result entry. Both
 * callbacks share a header list that is cleared after each save, while rows and columns sit in
 * local variables that each matching key replaces.
 */
package ru.yandex.mt.word_dictionary.de

import android.util.JsonReader
import ru.yandex.mt.word_dictionary.WordInflectionParser
import ru.yandex.mt.word_dictionary.models.`WordInflectionDe$Adjective`
import ru.yandex.mt.word_dictionary.models.`WordInflectionDe$Noun`
import ru.yandex.mt.word_dictionary.models.`WordInflectionDe$Pronoun`
import ru.yandex.mt.word_dictionary.models.`WordInflectionEnglish$Pronoun`
import ru.yandex.mt.word_dictionary.models.`WordInflectionRomanian$Pronoun`

/**
 * Inflection table parser; [type] selects the table layout and the model that is built from it.
 */
class WordInflectionNounDeParser(
    private val type: Int
) : WordInflectionParser() {

    /**
     * Returns a new list on each call, and its element type depends on type. Codes 0, 1, 2, 5 and
     * 7 give noun, adjective or pronoun models; 3 gives bare rows; 4 and 6 give [headers, rows,
     * columns] lists; any other code gives [rows, columns] lists.
     */
    override fun parse(reader: JsonReader): ArrayList<Any> {

        return when (type) {
            0 -> {
                val result = ArrayList<Any>()

                // word is replaced, not reset, on each rows key, so a later table with no rows key
                // is saved with the previous table's rows.
                var word: List<List<String>> = listOf()
                val header = mutableListOf<String>()

                // The header list is copied into the noun before it is cleared, so each saved noun
                // keeps its own headers while the shared list starts empty for the next table.
                parseTable(
                    reader = reader,
                    header = { v, r ->
                        if (v == "rows") {
                            word = r.parseRows()
                        } else if (v == "headers") {
                            // The headers value is read as an array of strings. beginArray and
                            // endArray bracket the loop so the reader ends just past the array,
                            // ready for the next key.
                            r.beginArray()
                            while (r.hasNext()) {
                                header.add(r.nextString())
                            }
                            r.endArray()
                        } else {
                            // Every key the callback does not use must still be consumed.
                            // Otherwise the reader stays inside that value and the next name read
                            // fails.
                            r.skipValue()
                        }
                    },
                    saveToModel = {
                        result.add(`WordInflectionDe$Noun`(ArrayList(header), ArrayList(word)))
                        header.clear()
                    }
                )

                result
            }
            1 -> {
                val result = ArrayList<Any>()

                // tables collects one [headers, columns, rows] list per saved table. Codes 4 and 6
                // put rows before columns instead.
                val tables = ArrayList<Any>()
                val header = mutableListOf<String>()
                var word: List<List<String>> = listOf()
                // titles gets one string per headerRows call and goes into the adjective model as
                // is, without a copy.
                val titles = ArrayList<String>()
                var columns: List<List<String>> = listOf()

                parseTable(
                    reader = reader,
                    header = { v, r ->
                        if (v == "rows") {
                            word = r.parseRows()
                        } else if (v == "columns") {
                            columns = r.parseRows()
                        } else if (v == "headers") {
                            r.beginArray()
                            while (r.hasNext()) {
                                header.add(r.nextString())
                            }
                            r.endArray()
                        } else {
                            r.skipValue()
                        }
                    },
                    headerRows = { _, r ->
                        titles.add(r.nextString())
                    },
                    saveToModel = {
                        tables.add(listOf(ArrayList(header), columns, word))
                        header.clear()
                    }
                )

                // One adjective model holds every table collected above
                result.add(`WordInflectionDe$Adjective`(titles, ArrayList(tables)))
                result
            }
            2 -> {
                val result = ArrayList<Any>()

                // Reads the same keys as code 1, but saves each table separately as a pronoun
                // model built from copied headers, then rows, then columns.
                val header = mutableListOf<String>()
                var word: List<List<String>> = listOf()
                var columns: List<List<String>> = listOf()

                parseTable(
                    reader = reader,
                    header = { v, r ->
                        if (v == "rows") {
                            word = r.parseRows()
                        } else if (v == "columns") {
                            columns = r.parseRows()
                        } else if (v == "headers") {
                            r.beginArray()
                            while (r.hasNext()) {
                                header.add(r.nextString())
                            }
                            r.endArray()
                        } else {
                            r.skipValue()
                        }
                    },
                    saveToModel = {
                        result.add(`WordInflectionDe$Pronoun`(ArrayList(header), word, columns))
                        header.clear()
                    }
                )

                result
            }
            3 -> {
                val result = ArrayList<Any>()

                // Only the rows key is read, and no saveToModel callback is given. Each row list
                // becomes its own element, so tables with 3 and 2 rows give a five-element result.
                parseTable(
                    reader = reader,
                    header = { v, r ->
                        if (v == "rows") {
                            // addAll spreads the parsed rows into the result instead of nesting
                            // them as one entry.
                            result.addAll(r.parseRows())
                        } else {
                            r.skipValue()
                        }
                    }
                )

                result
            }
            4 -> {
                val result = ArrayList<Any>()

                var word: List<List<String>> = listOf()
                val header = mutableListOf<String>()
                var columns: List<List<String>> = listOf()

                // Reads the same keys as code 2, but each save appends a plain [headers, rows,
                // columns] list instead of a model.
                parseTable(
                    reader = reader,
                    header = { v, r ->
                        if (v == "rows") {
                            word = r.parseRows()
                        } else if (v == "columns") {
                            columns = r.parseRows()
                        } else if (v == "headers") {
                            r.beginArray()
                            while (r.hasNext()) {
                                header.add(r.nextString())
                            }
                            r.endArray()
                        } else {
                            r.skipValue()
                        }
                    },
                    saveToModel = {
                        result.add(listOf(ArrayList(header), word, columns))
                        header.clear()
                    }
                )

                result
            }
            5 -> {
                val result = ArrayList<Any>()

                var word: List<List<String>> = listOf()
                val header = mutableListOf<String>()

                // Reads only headers and rows, like code 0, but builds English pronoun models. A
                // columns key here is skipped.
                parseTable(
                    reader = reader,
                    header = { v, r ->
                        if (v == "rows") {
                            word = r.parseRows()
                        } else if (v == "headers") {
                            r.beginArray()
                            while (r.hasNext()) {
                                header.add(r.nextString())
                            }
                            r.endArray()
                        } else {
                            r.skipValue()
                        }
                    },
                    saveToModel = {
                        result.add(`WordInflectionEnglish$Pronoun`(ArrayList(header), word))
                        header.clear()
                    }
                )

                result
            }
            6 -> {
                val result = ArrayList<Any>()

                var word: List<List<String>> = listOf()
                var columns: List<List<String>> = listOf()
                val header = mutableListOf<String>()

                // Reads the same keys and builds the same plain [headers, rows, columns] lists as
                // code 4.
                parseTable(
                    reader = reader,
                    header = { v, r ->
                        if (v == "rows") {
                            word = r.parseRows()
                        } else if (v == "columns") {
                            columns = r.parseRows()
                        } else if (v == "headers") {
                            r.beginArray()
                            while (r.hasNext()) {
                                header.add(r.nextString())
                            }
                            r.endArray()
                        } else {
                            r.skipValue()
                        }
                    },
                    saveToModel = {
                        result.add(listOf(ArrayList(header), word, columns))
                        header.clear()
                    }
                )

                result
            }
            7 -> {
                val result = ArrayList<Any>()

                var word: List<List<String>> = listOf()
                val header = mutableListOf<String>()

                // Reads only headers and rows and builds Romanian pronoun models from the copied
                // headers and the current rows.
                parseTable(
                    reader = reader,
                    header = { v, r ->
                        if (v == "rows") {
                            word = r.parseRows()
                        } else if (v == "headers") {
                            r.beginArray()
                            while (r.hasNext()) {
                                header.add(r.nextString())
                            }
                            r.endArray()
                        } else {
                            r.skipValue()
                        }
                    },
                    saveToModel = {
                        result.add(`WordInflectionRomanian$Pronoun`(ArrayList(header), word))
                        header.clear()
                    }
                )

                result
            }
            else -> {
                // This branch keeps no header list, so a headers key is skipped like any unknown
                // key.
                val result = ArrayList<Any>()

                var word: List<List<String>> = listOf()
                var columns: List<List<String>> = listOf()

                parseTable(
                    reader = reader,
                    header = { v, r ->
                        if (v == "rows") {
                            word = r.parseRows()
                        } else if (v == "columns") {
                            columns = r.parseRows()
                        } else {
                            r.skipValue()
                        }
                    },
                    saveToModel = {
                        result.add(listOf(word, columns))
                    }
                )

                result
            }
        }

    }

}
