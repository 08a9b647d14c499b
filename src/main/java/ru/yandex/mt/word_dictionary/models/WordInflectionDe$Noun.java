/*
 * German noun inflection as one header list and rows of string cells.
 */
package ru.yandex.mt.word_dictionary.models;

import java.util.ArrayList;
import java.util.List;

public final class WordInflectionDe$Noun implements WordInflectionNew {
    public final ArrayList<String> headers;
    public final ArrayList<List<String>> rows;

    public WordInflectionDe$Noun(ArrayList headers, ArrayList rows) {
        this.headers = headers;
        this.rows = rows;
    }
}
