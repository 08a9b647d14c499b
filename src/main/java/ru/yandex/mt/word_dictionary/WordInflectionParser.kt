package ru.yandex.mt.word_dictionary

import android.util.JsonReader

/**
 * Base of the word inflection parsers. An inflection object holds a "tables" array of table
 * objects next to other top-level keys; parse turns it into the models of one language.
 */
abstract class WordInflectionParser {
    abstract fun parse(reader: JsonReader): ArrayList<Any>

    /**
     * Reads one inflection object. Every key of a table goes to header, and saveToModel runs once
     * each table is read; every other top-level key goes to headerRows. Each callback must consume
     * the value of its key.
     */
    fun parseTable(
        reader: JsonReader,
        header: (String, JsonReader) -> Unit,
        headerRows: (String, JsonReader) -> Unit = { _, r -> r.skipValue() },
        saveToModel: () -> Unit = {}
    ) {
        reader.beginObject()
        while (reader.hasNext()) {
            val name = reader.nextName()
            if (name == "tables") {
                reader.beginArray()
                while (reader.hasNext()) {
                    reader.beginObject()
                    while (reader.hasNext()) {
                        header(reader.nextName(), reader)
                    }
                    reader.endObject()
                    saveToModel()
                }
                reader.endArray()
            } else {
                headerRows(name, reader)
            }
        }
        reader.endObject()
    }

    fun JsonReader.parseRows(): List<List<String>> = Companion.parseRows(this)

    companion object {
        /**
         * Reads an array of rows, each an array of strings.
         */
        fun parseRows(reader: JsonReader): List<List<String>> {
            val rows = ArrayList<List<String>>()
            reader.beginArray()
            while (reader.hasNext()) {
                val row = ArrayList<String>()
                reader.beginArray()
                while (reader.hasNext()) {
                    row.add(reader.nextString())
                }
                reader.endArray()
                rows.add(row)
            }
            reader.endArray()
            return rows
        }
    }
}
