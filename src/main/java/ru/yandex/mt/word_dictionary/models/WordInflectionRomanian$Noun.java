/*
 * Noun inflection for the ROMANIANS_LANGS group: rows of cells with per-row comments, without
 * headers.
 */
package ru.yandex.mt.word_dictionary.models;

import java.util.List;

public final class WordInflectionRomanian$Noun implements WordInflectionNew {
    public final List<List<String>> rowComments;
    public final List<List<String>> rows;

    public WordInflectionRomanian$Noun(List rows, List rowComments) {
        this.rows = rows;
        this.rowComments = rowComments;
    }
}
