/*
 * Pairs the outcome of a document fetch, held as a Kotlin Result of success or failure, with an
 * expiry timestamp.
 */
package com.yandex.browser.lib.slidepanel.details.flex.document;

import kotlin.Result;

public final class FetchResult {
    public final Result documentFetchResult;
    public final long expireTimestamp;

    public FetchResult(Result documentFetchResult, long expireTimestamp) {
        this.documentFetchResult = documentFetchResult;
        this.expireTimestamp = expireTimestamp;
    }
}
