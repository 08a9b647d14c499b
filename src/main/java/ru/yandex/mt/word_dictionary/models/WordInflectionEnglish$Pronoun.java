/*
 * English pronoun inflection: a header list and rows, both kept as untyped lists.
 */
package ru.yandex.mt.word_dictionary.models;

import java.util.ArrayList;
import java.util.List;

public final class WordInflectionEnglish$Pronoun implements WordInflectionNew {
    public final ArrayList headers;
    public final List rows;

    public WordInflectionEnglish$Pronoun(ArrayList headers, List rows) {
        this.headers = headers;
        this.rows = rows;
    }
}
