package ru.yandex.mt.word_dictionary;

import org.json.simple.JSONValue;

/**
 * Maps one Article$Text to a JSONValue. Each implementation chooses how to read it.
 */
public interface WordInfectionParserFactoryNew {
    JSONValue getParser(Article$Text text);
}
