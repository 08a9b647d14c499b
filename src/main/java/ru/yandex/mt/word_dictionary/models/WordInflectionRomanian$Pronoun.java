/*
 * Pronoun inflection for the ROMANIANS_LANGS group: a header list and rows of string cells.
 */
package ru.yandex.mt.word_dictionary.models;

import java.util.ArrayList;
import java.util.List;

public final class WordInflectionRomanian$Pronoun implements WordInflectionNew {
    public final ArrayList<String> headers;
    public final List<List<String>> rows;

    public WordInflectionRomanian$Pronoun(ArrayList headers, List rows) {
        this.headers = headers;
        this.rows = rows;
    }
}
