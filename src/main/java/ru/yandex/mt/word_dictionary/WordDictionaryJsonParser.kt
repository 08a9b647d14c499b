/*
 * Turns a JSON dictionary response into one Article, read in a single pass with Android's
 * streaming JsonReader. The top-level object is scanned for two keys: the "source-target" pair
 * key, which yields translations, definitions, idioms and abbreviations, and the bare
 * source-language key, which yields synonyms, antonyms and derived words. Each key's data is held
 * in a local until the closing brace, then the two halves are merged into the returned Article.
 * Every begin call is matched by an end call at the same depth, so keys that are not handled must
 * be consumed with skipValue to keep the reader aligned.
 */
package ru.yandex.mt.word_dictionary

import android.util.JsonReader

import com.yandex.qrscanner.zxing.QrUrlData

import java.io.InputStream
import java.io.InputStreamReader

import ru.yandex.mt.io.StreamParser
import ru.yandex.mt.word_dictionary.Article.Tr as Translation

import yads.UnsupportedTokenException

/**
 * The language codes given here decide which top-level keys are read. For "en" and "ru", only
 * "en-ru" and "en" are parsed, and every other key is skipped.
 */
internal class WordDictionaryJsonParser(
    private val sourceLang: String,
    private val targetLang: String
) : StreamParser<Any> {

    /**
     * The return type is Any, but the value is always the Article built by parseDictionaryResult.
     * If parsing throws, nothing is returned.
     */
    override fun parseStream(stream: InputStream): Any {
        val reader = JsonReader(InputStreamReader(stream, Charsets.UTF_8))
        // use closes the JsonReader, and with it the UTF-8 reader and the wrapped stream, on both
        // success and failure. The caller must not read the stream afterwards.
        return reader.use { parseDictionaryResult(reader) }
    }

    /**
     * Groups the three lists built from the "def" array so they can replace the empty default in
     * one assignment.
     */
    private data class Definitions(
        val definitions: List<Article.Definition>,
        val idioms: List<Article.Idiom>,
        val abbrs: List<Article.Abbr>,
    )

    /**
     * Pairs the related-word lists with the synonym Def items taken from the source-language
     * section. The Def items become Article.defs only when no pair section is present.
     */
    private data class RelatedWordsWithDefs(
        val relatedWords: RelatedWords,
        val defs: ArrayList<Article.Def>,
    )

    /**
     * Holds the translation model read from the "tr" entries of the "def" section.
     * */
    private object DefParser {

        /**
         * An intermediate record for one "tr" entry. The isIdiom and isAbbr flags are read later
         * to decide which of the three Definitions lists the entry goes into.
         */
        data class Translation(
            val def: String,
            val imgUrl: String?,
            val ref: QrUrlData?,
            val isIdiom: Boolean,
            val isAbbr: Boolean
        )
    }

    /**
     * Needs the reader to sit just before the top-level object. It throws
     * UnsupportedTokenException when neither known key is present, or when a "def" item breaks the
     * rules checked below.
     */
    fun parseDictionaryResult(reader: JsonReader): Article {
        reader.beginObject()
        var article: Article? = null
        var relatedWordsWithDefs: RelatedWordsWithDefs? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, because each
            // branch assigns its result rather than appending to it.
            val rawName = reader.nextName()

            when (rawName) {
                "$sourceLang-$targetLang" -> {
                    reader.beginObject()
                    // Starts as empty lists, so an Article can still be built when the "def" key
                    // is absent.
                    var defs = Definitions(emptyList(), emptyList(), emptyList())
                    var trs = emptyList<Article.Def>()
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            "regular" -> {
                                // The "regular" section becomes the Article's defs and is passed
                                // sourceLang for parsing.
                                trs = VerbTimeLineParser.INSTANCE.parseArticleDefList(reader, sourceLang)
                            }
                            "def" -> {
                                val definitions = arrayListOf<Article.Definition>()
                                val idioms = arrayListOf<Article.Idiom>()
                                val abbrs = arrayListOf<Article.Abbr>()
                                reader.beginArray()
                                while (reader.hasNext()) {
                                    reader.beginObject()
                                    var sourceText: String? = null
                                    // Stays null unless a "tr" key is seen. A null value here
                                    // triggers the exception after the item is closed. An empty
                                    // "tr" array is accepted and adds nothing.
                                    var parsedTrs: ArrayList<DefParser.Translation>? = null
                                    while (reader.hasNext()) {
                                        val name = reader.nextName()
                                        when (name) {
                                            "text" -> {
                                                sourceText = reader.nextString()
                                            }
                                            "tr" -> {
                                                val translations = arrayListOf<DefParser.Translation>()
                                                parsedTrs = translations
                                                reader.beginArray()
                                                while (reader.hasNext()) {
                                                    reader.beginObject()
                                                    var def: String? = null
                                                    var imgUrl: String? = null
                                                    var url: QrUrlData? = null
                                                    var isIdiom = false
                                                    var isAbbr = false
                                                    while (reader.hasNext()) {
                                                        // Later duplicates of a key overwrite earlier ones
                                                        // within the same object. Unknown keys fall through
                                                        // to skipValue.
                                                        when (reader.nextName()) {
                                                            "def" -> {
                                                                def = reader.nextString()
                                                            }
                                                            "img" -> {
                                                                imgUrl = reader.nextString()
                                                            }
                                                            "ref" -> {
                                                                reader.beginObject()
                                                                var refTitle: String? = null
                                                                var refUrl: String? = null
                                                                while (reader.hasNext()) {
                                                                    when (reader.nextName()) {
                                                                        "name" -> {
                                                                            refTitle = reader.nextString()
                                                                        }
                                                                        "url" -> {
                                                                            refUrl = reader.nextString()
                                                                        }
                                                                        else -> reader.skipValue()
                                                                    }
                                                                }
                                                                reader.endObject()
                                                                // A link is kept only when both "name" and "url" are
                                                                // present. A "ref" with only a url produces null.
                                                                url = if (refTitle != null && refUrl != null) {
                                                                    QrUrlData(refTitle, refUrl)
                                                                } else null
                                                            }
                                                            "idiom" -> {
                                                                isIdiom = reader.nextBoolean()
                                                            }
                                                            "abbr" -> {
                                                                isAbbr = reader.nextBoolean()
                                                            }
                                                            else -> {
                                                                reader.skipValue()
                                                            }
                                                        }
                                                    }
                                                    reader.endObject()
                                                    // "def" is the only required field of a translation
                                                    // entry. "img", "ref", "idiom" and "abbr" fall back
                                                    // to null or false.
                                                    if (def == null) throw UnsupportedTokenException()
                                                    translations.add(DefParser.Translation(def, imgUrl, url, isIdiom, isAbbr))
                                                }
                                                reader.endArray()
                                            }
                                            else -> {
                                                reader.skipValue()
                                            }
                                        }
                                    }
                                    reader.endObject()

                                    // Both checks run only after endObject, so the reader is
                                    // already past the item when the exception is thrown.
                                    if (sourceText == null || parsedTrs == null) {
                                        throw UnsupportedTokenException()
                                    }

                                    // All translations under one "text" share that text as their
                                    // source. The idiom flag is tested first, so an entry marked
                                    // both idiom and abbr goes into idioms only.
                                    parsedTrs.forEach { translation ->
                                        val (def, imgUrl, ref, isIdiom, isAbbr) = translation
                                        when {
                                            isIdiom -> {
                                                // Idioms keep only the def and the text. Any image
                                                // or ref read for the entry is dropped here.
                                                idioms.add(Article.Idiom(def, sourceText))
                                            }
                                            // Abbreviations keep the ref link but not the image.
                                            // For example, a def of "<abbr>" is stored as "abbr".
                                            isAbbr -> {
                                                // defs sometimes contain bare '<' and '>' symbols
                                                // that must be removed
                                                abbrs.add(
                                                    Article.Abbr(
                                                        def.replace(">", "").replace("<", ""), sourceText,
                                                        ref?.title, ref?.url
                                                    )
                                                )
                                            }
                                            else -> {
                                                // Only plain definitions carry all of def, text,
                                                // image and both ref parts.
                                                definitions.add(
                                                    Article.Definition(
                                                        def.replace(">", "").replace("<", ""), sourceText,
                                                        imgUrl, ref?.title, ref?.url
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }
                                reader.endArray()
                                defs = Definitions(definitions, idioms, abbrs)
                            }
                            else -> reader.skipValue()
                        }
                    }
                    while (reader.hasNext()) {
                        reader.skipValue()
                    }
                    reader.endObject()
                    // trs is used as given. It stays empty if "regular" was missing.
                    article = Article(
                        trs,
                        definitions = defs.definitions,
                        idioms = defs.idioms,
                        abbrs = defs.abbrs
                    )
                }
                // This branch fills the related-words side of the result from "syn", "ant" and
                // "deriv".
                sourceLang -> {
                    val synonyms = arrayListOf<Article.Def>()
                    val relatedWords = arrayListOf<Translation>()
                    val ants = arrayListOf<Translation>()
                    val derivs = arrayListOf<Translation>()
                    // Whole syn results are kept, not just their tr lists, because both the def
                    // and the tr of each one are used after the object closes.
                    val syns = arrayListOf<CommonDefParser.ArticleDefResult>()
                    reader.beginObject()
                    while (reader.hasNext()) {
                        when (reader.nextName()) {
                            "syn" -> {
                                reader.beginArray()
                                while (reader.hasNext()) {
                                    // renameUnknownSyn is set to true for all three lists.
                                    syns.add(
                                        VerbTimeLineParser.parseResultDefItem(
                                            reader,
                                            renameUnknownSyn = true,
                                            sourceLang = sourceLang
                                        )
                                    )
                                }
                                reader.endArray()
                            }
                            "ant" -> {
                                reader.beginArray()
                                while (reader.hasNext()) {
                                    // For antonyms only the tr list of each item is kept, and its
                                    // def is discarded. A null tr adds nothing.
                                    ants.addAll(
                                        VerbTimeLineParser.parseResultDefItem(
                                            reader,
                                            renameUnknownSyn = true,
                                            sourceLang = sourceLang
                                        ).tr ?: emptyList()
                                    )
                                }
                                reader.endArray()
                            }
                            "deriv" -> {
                                reader.beginArray()
                                while (reader.hasNext()) {
                                    derivs.addAll(
                                        VerbTimeLineParser.parseResultDefItem(
                                            reader,
                                            renameUnknownSyn = true,
                                            sourceLang = sourceLang
                                        ).tr ?: emptyList()
                                    )
                                }
                                reader.endArray()
                            }
                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()
                    // Splits each synonym result into two parallel collections. The tr words feed
                    // RelatedWords, and the def goes into the synonyms list. Two syn items with
                    // three and two tr words give five related words and two defs.
                    syns.forEach {
                        relatedWords.addAll(it.tr ?: emptyList())
                        synonyms.add(it.def)
                    }
                    relatedWordsWithDefs = RelatedWordsWithDefs(
                        RelatedWords(
                            relatedWords.takeIf { it.isNotEmpty() } ?: emptyList(),
                            ants.takeIf { it.isNotEmpty() } ?: emptyList(),
                            derivs.takeIf { it.isNotEmpty() } ?: emptyList()
                        ),
                        synonyms
                    )
                }
                else -> {
                    reader.skipValue()
                }
            }
        }
        // Closes the top-level object. By this point every unhandled key has been skipped.
        reader.endObject()
        // This is the merge rule. With only the source-language section, the result has related
        // words plus the synonym Defs as defs. With both sections, the pair section's defs win and
        // the synonym Defs are dropped. With only the pair section, its Article is returned
        // unchanged.
        return when {
            article == null -> {
                // A response with neither recognised key is rejected here, even if it is valid
                // JSON.
                if (relatedWordsWithDefs == null) throw UnsupportedTokenException()
                Article(relatedWords = relatedWordsWithDefs.relatedWords, defs = relatedWordsWithDefs.defs)
            }
            relatedWordsWithDefs != null -> {
                Article(
                    article.defs, relatedWordsWithDefs.relatedWords, article.definitions, article.idioms, article.abbrs,
                )
            }
            else -> article
        }
    }
}
