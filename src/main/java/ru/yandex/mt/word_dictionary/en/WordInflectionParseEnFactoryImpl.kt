/*
 * Chooses the inflection parser for one dictionary entry from its part-of-speech code. "adj", "nn"
 * and "prn" get a WordInflectionNounDeParser with ids 3, 4 and 5, and "vrb" gets
 * WordInflectionVerbParserNew with id 1.
 */
package ru.yandex.mt.word_dictionary.en

import ru.yandex.mt.word_dictionary.WordInflectionParser

import ru.yandex.mt.word_dictionary.Article
import ru.yandex.mt.word_dictionary.WordInfectionParserFactoryNew
import ru.yandex.mt.word_dictionary.WordInflectionVerbParserNew
import ru.yandex.mt.word_dictionary.de.WordInflectionNounDeParser

object WordInflectionParseEnFactoryImpl : WordInfectionParserFactoryNew {
    override fun getParser(text: Article.Text): WordInflectionParser? {
        if (text.pos?.code == "adj") {
            val wordInflectionNounDeParser = WordInflectionNounDeParser(3)
            return wordInflectionNounDeParser
        }
        if (text.pos?.code == "nn") {
            val wordInflectionNounDeParser = WordInflectionNounDeParser(4)
            return wordInflectionNounDeParser
        }
        if (text.pos?.code == "vrb") {
            val wordInflectionVerbDeParser = WordInflectionVerbParserNew(1)
            return wordInflectionVerbDeParser
        }
        if (text.pos?.code == "prn") {
            val wordInflectionNounDeParser = WordInflectionNounDeParser(5)
            return wordInflectionNounDeParser
        }
        // This return is reached for any other code, and also when pos or its code is null,
        // because the safe calls then compare null with each string and every check fails.
        return null
    }

}
