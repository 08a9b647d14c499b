package com.yandex.suggest.history.network;

import java.util.ArrayList;

public class ExportHistoryResponse extends BaseHistoryResponse {

    /**
     * The empty response carries null, so readers of mNotSavedQueries must handle null as well as
     * an empty list.
     */
    public static final ExportHistoryResponse EMPTY_RESPONSE = new ExportHistoryResponse(null);

    /**
     * List of queries texts that were not added while exporting data
     */
    public final ArrayList<String> mNotSavedQueries;

    /**
     * @param notSavedQueries list of strings of queries which were not saved
     *                        can be null
     */
    public ExportHistoryResponse(final ArrayList<String> notSavedQueries) {
        mNotSavedQueries = notSavedQueries;
    }
}
