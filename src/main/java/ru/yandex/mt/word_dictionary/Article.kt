/*
 * Holds one parsed dictionary article: a list of entries (Def), each with a Text and nested lists,
 * plus optional related words, definitions, idioms and abbreviations. VerbTimeLineParser puts
 * Article.Tr objects into Def.tr and Article.Text objects into Tr.ex, syn and mean, so readers of
 * these untyped lists must cast.
 */
package ru.yandex.mt.word_dictionary

data class Article(
        val defs: List<Def>,
        val relatedWords: RelatedWords? = null,
        val definitions: List<Definition> = emptyList(),
        val idioms: List<Idiom> = emptyList(),
        val abbrs: List<Abbr> = emptyList()
) {
    /**
     * Only text is fixed at construction; the other fields are mutable and start null so the
     * parser can set each as its JSON key appears.
     */
    data class Def(
            val text: Text,
            var ts: String? = null,
            var fl: String? = null,
            var tr : List<Any?>? = null,
            var newPrdg : ArrayList<Any?>? = null
    )

    /**
     * All fields start null and are filled in place; a key missing from the JSON leaves its field
     * null.
     */
    data class Text(var text: String? = null,
                    var gen: Attr? = null,
                    var pos: Attr? = null
    )

    data class Tr(
            val text: Text,
            var ex : ArrayList<Any?>? = null,
            var syn : ArrayList<Any?>? = null,
            var mean : ArrayList<Any?>? = null
    )

    /**
     * Both fields stay null unless the matching key is present in the JSON object.
     */
    data class Attr(var code: String? = null,
                    var text: String? = null
    )

    data class Definition(
            val def: String,
            val text: String,
            val imgUrl: String?,
            val refName: String?,
            val refUrl: String?
    )

    data class Idiom(
            val def: String,
            val text: String
    )

    data class Abbr(
            val def: String,
            val text: String,
            val refName: String?,
            val refUrl: String?
    )
}
