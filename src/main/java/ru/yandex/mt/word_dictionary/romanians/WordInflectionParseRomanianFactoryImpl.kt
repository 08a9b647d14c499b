/*
 * Picks the Romanian inflection parser by part-of-speech code. It uses the same noun parser type
 * as the English factory, with ids 8, 6 and 7 for "nn", "adj" and "prn", and verb parser id 3 for
 * "vrb".
 */
package ru.yandex.mt.word_dictionary.romanians

import ru.yandex.mt.word_dictionary.WordInflectionParser

import ru.yandex.mt.word_dictionary.Article
import ru.yandex.mt.word_dictionary.WordInfectionParserFactoryNew
import ru.yandex.mt.word_dictionary.WordInflectionVerbParserNew
import ru.yandex.mt.word_dictionary.de.WordInflectionNounDeParser

object WordInflectionParseRomanianFactoryImpl : WordInfectionParserFactoryNew {
    override fun getParser(text: Article.Text): WordInflectionParser? {
        if (text.pos?.code == "nn") {
            return WordInflectionNounDeParser(8)
        }
        if (text.pos?.code == "vrb") {
            return WordInflectionVerbParserNew(3)
        }
        if (text.pos?.code == "adj") {
            return WordInflectionNounDeParser(6)
        }
        if (text.pos?.code == "prn") {
            return WordInflectionNounDeParser(7)
        }
        // A null pos, a null code or an unlisted code all end here with no parser.
        return null
    }
}
