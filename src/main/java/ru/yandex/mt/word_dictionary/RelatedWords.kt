/*
 * Groups the synonym, antonym and derivative lists of one word.
 */
package ru.yandex.mt.word_dictionary

data class RelatedWords(
        val synonyms: List<Any?>,
        val antonyms: List<Any?>,
        val derivatives: List<Any?>
)
