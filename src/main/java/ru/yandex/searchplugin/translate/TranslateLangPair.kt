/*
 * Immutable source and target language pair compared by value.
 */
package ru.yandex.searchplugin.translate

data class TranslateLangPair(val sourceLang: String, val targetLang: String)
