/*
 * Holds a text with the language it comes from and the one it goes to.
 */
package com.yandex.wordtranslation.domain

internal data class TranslationInfo(
    val text: String,
    val fromLang: String,
    val toLang: String
)
