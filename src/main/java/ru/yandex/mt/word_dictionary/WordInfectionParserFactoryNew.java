package ru.yandex.mt.word_dictionary;


/**
 * Maps one Article.Text to a WordInflectionParser. Each implementation chooses how to read it.
 */
public interface WordInfectionParserFactoryNew {
    WordInflectionParser getParser(Article.Text text);
}
