package ru.yandex.mt.word_dictionary

class CommonDefParser {
    /**
     * Pairs a parsed Def with its translations, left untyped until the caller casts them.
     */
    data class ArticleDefResult(val def: Article.Def, val tr: Any?)
}
