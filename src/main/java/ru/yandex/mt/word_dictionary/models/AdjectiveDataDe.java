/*
 * German adjective table: column headers, rows of cells, and per-row comment lists, stored as
 * passed without copying.
 */
package ru.yandex.mt.word_dictionary.models;

import java.util.ArrayList;
import java.util.List;

public final class AdjectiveDataDe {
    public final ArrayList<String> headers;
    public final List<List<String>> rowComments;
    public final List<List<String>> rows;

    public AdjectiveDataDe(ArrayList headers, List rows, List rowComments) {
        this.headers = headers;
        this.rows = rows;
        this.rowComments = rowComments;
    }
}
