package ru.yandex.mt.word_dictionary

class CommonDefParser {
    /**
     * Pairs a parsed Def with its translations; tr is null when the entry had no "tr" key.
     */
    data class ArticleDefResult(val def: Article.Def, val tr: List<Article.Tr>?)
}
