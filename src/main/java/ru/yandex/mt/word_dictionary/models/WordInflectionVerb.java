/*
 * Verb inflection built from tabs and data lists, plus an int lang value kept as given.
 */
package ru.yandex.mt.word_dictionary.models;

import java.util.ArrayList;

public final class WordInflectionVerb implements WordInflectionNew {
    public final ArrayList tabs;
    public final ArrayList data;
    public final int lang;

    public WordInflectionVerb(ArrayList tabs, ArrayList data, int lang) {
        this.tabs = tabs;
        this.data = data;
        this.lang = lang;
    }
}
