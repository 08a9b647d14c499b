/*
 * Verb table: column headers with matching header comments, a time-line list and table rows, all
 * stored as passed without copying.
 */
package ru.yandex.mt.word_dictionary.models;

import java.util.ArrayList;
import java.util.List;

public final class VerbData {
    public final ArrayList<String> headerComments;
    public final ArrayList<String> headers;
    public final List rows;
    public final ArrayList timeLine;

    public VerbData(ArrayList headers, ArrayList headerComments, ArrayList timeLine, List rows) {
        this.headers = headers;
        this.headerComments = headerComments;
        this.timeLine = timeLine;
        this.rows = rows;
    }
}
