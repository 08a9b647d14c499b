/*
 * Routes each named property of a JSON object to a handler while the object's fields are read one
 * at a time. "headers" strings go into a shared list. "rows" and "rowComments" are parsed into the
 * two shared references. Any other property is skipped. The caller supplies the list and both
 * references, and this class fills them in place so a later step can read them once the object
 * ends. classId decides which reference receives the rows and which receives the row comments.
 */
package ru.yandex.mt.word_dictionary.en

import android.util.JsonReader

import kotlin.jvm.internal.Ref

import ru.yandex.mt.word_dictionary.WordInflectionParser

import ru.yandex.mt.word_dictionary.de.WordInflectionNounDeParser

class WordInflectionNounEnParserLambda0 : (String, JsonReader) -> Unit {
    @JvmField val classId: Int
    @JvmField val firstRef: Ref.ObjectRef<Any>
    @JvmField val headers: ArrayList<String>
    @JvmField val secondRef: Ref.ObjectRef<Any>

    /**
     * Each branch consumes exactly the one value that follows the name, because JsonReader
     * requires that before the next name can be read.
     */
    override fun invoke(name: String, reader: JsonReader) {
        when (name) {
            "rows" -> {
                // Variants 1 and 2 keep the rows in the second reference
                if (classId == 1 || classId == 2) {
                    secondRef.element = WordInflectionParser.parseRows(reader)
                } else {
                    firstRef.element = WordInflectionParser.parseRows(reader)
                }
                return
            }
            "headers" -> {
                reader.beginArray()
                // Headers are appended to whatever the list already holds, since nothing in this
                // class clears it.
                while (reader.hasNext()) {
                    val next = reader.nextString()
                    headers.add(next)
                }
                reader.endArray()
                return
            }
            "rowComments" -> {
                // Variants 1 and 2 keep the row comments in the first reference
                if (classId == 1 || classId == 2) {
                    firstRef.element = WordInflectionParser.parseRows(reader)
                } else {
                    secondRef.element = WordInflectionParser.parseRows(reader)
                }
                return
            }
            else -> {
                reader.skipValue()
                return
            }
        }
    }

    /**
     * Fixes classId at 0, so rows land in firstRef and row comments land in secondRef. The
     * headers-first constructor does the same with classId 3.
     */
    constructor(firstRef: Ref.ObjectRef<Any>, parser: WordInflectionNounDeParser, headers: ArrayList<String>, secondRef: Ref.ObjectRef<Any>) {
        classId = 0
        this.firstRef = firstRef
        this.headers = headers
        this.secondRef = secondRef
    }

    /**
     * Takes classId from the caller. A value of 1 or 2 swaps the two references, so rows go to
     * secondRef.
     */
    constructor(firstRef: Ref.ObjectRef<Any>, parser: WordInflectionParser, secondRef: Ref.ObjectRef<Any>, headers: ArrayList<String>, classId: Int) {
        this.classId = classId
        this.firstRef = firstRef
        this.secondRef = secondRef
        this.headers = headers
    }

    constructor(headers: ArrayList<String>, firstRef: Ref.ObjectRef<Any>, parser: WordInflectionNounDeParser, secondRef: Ref.ObjectRef<Any>) {
        classId = 3
        this.headers = headers
        this.firstRef = firstRef
        this.secondRef = secondRef
    }

}
