/*
 * Turns the headers and the two row lists gathered for one inflection table into a model object
 * and appends it to the shared results list. It then empties headers so the next table starts with
 * no headers. classId chooses which of four model types is built, and any id other than 0, 1 or 2
 * yields the Romanian adjective model. If the references were filled by
 * WordInflectionNounEnParserLambda0 with the same id, the first argument holds rows for ids 0 and
 * 3 and row comments for ids 1 and 2.
 */
package ru.yandex.mt.word_dictionary.en

import kotlin.jvm.internal.Ref

import ru.yandex.mt.word_dictionary.models.AdjectiveDataDe
import ru.yandex.mt.word_dictionary.models.`WordInflectionDe$Pronoun`
import ru.yandex.mt.word_dictionary.models.`WordInflectionEnglish$Noun`
import ru.yandex.mt.word_dictionary.models.`WordInflectionRomanian$Adjective`

class WordInflectionNounEnParserLambda1(results: ArrayList<Any>, headers: ArrayList<String>, firstRef: Ref.ObjectRef<Any>, secondRef: Ref.ObjectRef<Any>, classId: Int) : () -> Unit {
    @JvmField val classId: Int
    @JvmField val results: ArrayList<Any>
    @JvmField val headers: ArrayList<String>
    @JvmField val firstRef: Ref.ObjectRef<Any>
    @JvmField val secondRef: Ref.ObjectRef<Any>
    override fun invoke() {
        // classId selects the inflection model built from the collected table
        when (classId) {
            // Headers are copied before the clear below, so the stored model keeps its own list. A
            // reference whose element is still null passes through the nullable cast as null.
            0 -> results.add(`WordInflectionEnglish$Noun`(ArrayList(headers), firstRef.element as List<List<String>>?, secondRef.element as List<List<String>>?))
            1 -> results.add(AdjectiveDataDe(ArrayList(headers), firstRef.element as List<List<String>>?, secondRef.element as List<List<String>>?))
            2 -> results.add(`WordInflectionDe$Pronoun`(ArrayList(headers), firstRef.element as List<List<String>>?, secondRef.element as List<List<String>>?))
            else -> results.add(`WordInflectionRomanian$Adjective`(ArrayList(headers), firstRef.element as List<List<String>>?, secondRef.element as List<List<String>>?))
        }
        headers.clear()
    }

    init {
        this.classId = classId
        this.results = results
        this.headers = headers
        this.firstRef = firstRef
        this.secondRef = secondRef
    }
}
