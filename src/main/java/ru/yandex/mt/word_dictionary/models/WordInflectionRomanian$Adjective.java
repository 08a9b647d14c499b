/*
 * Adjective inflection for the ROMANIANS_LANGS group: headers, rows of string cells and per-row
 * comment lists.
 */
package ru.yandex.mt.word_dictionary.models;

import java.util.ArrayList;
import java.util.List;

public final class WordInflectionRomanian$Adjective implements WordInflectionNew {
    public final ArrayList<String> headers;
    public final List<List<String>> rowComments;
    public final List<List<String>> rows;

    public WordInflectionRomanian$Adjective(ArrayList headers, List rows, List rowComments) {
        this.headers = headers;
        this.rows = rows;
        this.rowComments = rowComments;
    }
}
