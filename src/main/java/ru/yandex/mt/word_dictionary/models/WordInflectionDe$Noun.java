package ru.yandex.mt.word_dictionary.models;

import java.util.ArrayList;

/**
 * German noun inflection as header and row lists, stored as passed.
 */
public final class WordInflectionDe$Noun implements WordInflectionNew {
    public final ArrayList headers;
    public final ArrayList rows;

    public WordInflectionDe$Noun(ArrayList headers, ArrayList rows) {
        this.headers = headers;
        this.rows = rows;
    }
}
