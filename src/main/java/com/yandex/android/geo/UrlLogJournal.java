/*
 * Holds the last URL and its update timestamp as mutable fields.
 */
package com.yandex.android.geo;

public final class UrlLogJournal {

    public long lastUrlUpdateTimestamp;
    public String lastUrl;
}
