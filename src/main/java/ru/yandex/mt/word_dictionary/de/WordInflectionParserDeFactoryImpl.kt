/*
 * Picks an inflection parser for German entries from the part-of-speech code: verbs get the verb
 * parser with code 2, and nouns, adjectives and pronouns get table codes 0, 1 and 2.
 */
package ru.yandex.mt.word_dictionary.de

import ru.yandex.mt.word_dictionary.WordInflectionParser
import ru.yandex.mt.word_dictionary.Article
import ru.yandex.mt.word_dictionary.WordInfectionParserFactoryNew
import ru.yandex.mt.word_dictionary.WordInflectionVerbParserNew

object WordInflectionParserDeFactoryImpl : WordInfectionParserFactoryNew {
    override fun getParser(text: Article.Text): WordInflectionParser? {
        return if (text.pos?.code == "vrb") {
            WordInflectionVerbParserNew(2)
        } else if (text.pos?.code == "nn") {
            WordInflectionNounDeParser(0)
        } else if (text.pos?.code == "adj") {
            WordInflectionNounDeParser(1)
        } else if (text.pos?.code == "prn") {
            WordInflectionNounDeParser(2)
        } else {
            null
        }
    }
}
