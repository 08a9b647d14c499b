/*
 * Carries a text together with its source and target languages and ui.
 */
package ru.yandex.mt.word_dictionary

data class WordDictionaryData(
    val ui: String,
    val text: String,
    val sourceLang: String,
    val targetLang: String
)
