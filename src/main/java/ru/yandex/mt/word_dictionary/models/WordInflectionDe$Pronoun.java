/*
 * German pronoun inflection: column headers, rows of string cells, and a list of comment strings
 * for each row.
 */
package ru.yandex.mt.word_dictionary.models;

import java.util.ArrayList;
import java.util.List;

public final class WordInflectionDe$Pronoun implements WordInflectionNew {
    public final ArrayList<String> headers;
    public final List<List<String>> rowComments;
    public final List<List<String>> rows;

    public WordInflectionDe$Pronoun(ArrayList headers, List rows, List rowComments) {
        this.headers = headers;
        this.rows = rows;
        this.rowComments = rowComments;
    }
}
