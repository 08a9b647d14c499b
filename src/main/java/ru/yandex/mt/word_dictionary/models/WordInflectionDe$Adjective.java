/*
 * German adjective inflection made of a tabs list and a data list.
 */
package ru.yandex.mt.word_dictionary.models;

import java.util.ArrayList;

public final class WordInflectionDe$Adjective implements WordInflectionNew {
    public final ArrayList data;
    public final ArrayList tabs;

    public WordInflectionDe$Adjective(ArrayList tabs, ArrayList data) {
        this.tabs = tabs;
        this.data = data;
    }
}
