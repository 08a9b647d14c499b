package com.yandex.android.utils;

/**
 * Walks the '&'-separated parameters of an encoded query. The caller moves mPos past a part and
 * clears mParsed; parseNow then finds the bounds of the part that starts at mPos.
 */
public final class UriQueryParamIterator {
    public final String mQuery;
    public final int mLength;
    public int mPos;
    public boolean mParsed;
    /** Start of the parameter's name. */
    public int mPostPrefix;
    /** End of the name: the '=' or, without a value, the part's end. */
    public int mNameEnd;
    /** End of the part: the next '&' or the query's end. */
    public int mPartEnd;

    public UriQueryParamIterator(String query) {
        mQuery = query;
        mLength = query.length();
    }

    public void parseNow() {
        if (mParsed) {
            return;
        }
        mPostPrefix = mPos;
        int end = mQuery.indexOf('&', mPos);
        mPartEnd = end == -1 ? mLength : end;
        int equals = mQuery.indexOf('=', mPos);
        mNameEnd = equals == -1 || equals > mPartEnd ? mPartEnd : equals;
        mParsed = true;
    }
}
