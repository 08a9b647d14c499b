/*
 * English adjective inflection holding only an untyped rows list.
 */
package ru.yandex.mt.word_dictionary.models;

import java.util.ArrayList;

public final class WordInflectionEnglish$Adjective implements WordInflectionNew {
    public final ArrayList rows;

    public WordInflectionEnglish$Adjective(ArrayList rows) {
        this.rows = rows;
    }
}
