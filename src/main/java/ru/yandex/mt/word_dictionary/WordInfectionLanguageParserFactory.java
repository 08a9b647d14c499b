/*
 * Holds the language codes fr, es, it, pt as ROMANIANS_LANGS.
 */
package ru.yandex.mt.word_dictionary;

import java.util.HashSet;

import kotlin.collections.SetsKt;

public abstract class WordInfectionLanguageParserFactory {
    public static final HashSet<String> ROMANIANS_LANGS = SetsKt.hashSetOf("fr", "es", "it", "pt");
}
