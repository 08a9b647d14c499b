/*
 * Result of an import, holding the status code and the parsed history. EMPTY_RESPONSE has status
 * 304 and null history, and the adapter sets history only for status 200.
 */
package com.yandex.suggest.history.network;

import com.yandex.suggest.history.model.UserHistoryBundle;

public class ImportHistoryResponse extends BaseHistoryResponse {

    public static final ImportHistoryResponse EMPTY_RESPONSE = new ImportHistoryResponse(304/* not modified */, null);


    public final UserHistoryBundle mActualUserHistory;
    public final int mStatus;

    public ImportHistoryResponse(final int statusCode,
                                 final UserHistoryBundle actualUserHistory) {
        mActualUserHistory = actualUserHistory;
        mStatus = statusCode;
    }
}
