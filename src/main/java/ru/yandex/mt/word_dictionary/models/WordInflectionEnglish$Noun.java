/*
 * English noun inflection: header list, rows and row comments, each kept as an untyped list.
 */
package ru.yandex.mt.word_dictionary.models;

import java.util.ArrayList;
import java.util.List;

public final class WordInflectionEnglish$Noun implements WordInflectionNew {
    public final ArrayList headers;
    public final List rowComments;
    public final List rows;

    public WordInflectionEnglish$Noun(ArrayList headers, List rows, List rowComments) {
        this.headers = headers;
        this.rows = rows;
        this.rowComments = rowComments;
    }
}
