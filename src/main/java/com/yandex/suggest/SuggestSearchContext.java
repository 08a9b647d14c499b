/*
 * Parcelable record of the previous search query, the time it was stored, and a timeout after
 * which getSearchQuery stops reporting it.
 */
package com.yandex.suggest;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.format.DateUtils;

public final class SuggestSearchContext implements SearchContext {

    public static final Parcelable.Creator<SuggestSearchContext> CREATOR = new Parcelable.Creator<SuggestSearchContext>() {
        public SuggestSearchContext createFromParcel(Parcel source) {
            return new SuggestSearchContext(source);
        }

        public SuggestSearchContext[] newArray(int size) {
            return new SuggestSearchContext[size];
        }
    };
    public String mPrevQuery;

    public long mTimestamp = 0;

    public final long mTimeout;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: timestamp, query, timeout.
     */
    public SuggestSearchContext(Parcel in) {
        this.mTimestamp = in.readLong();
        this.mPrevQuery = in.readString();
        this.mTimeout = in.readLong();
    }

    /**
     * The default timeout is 15 minutes, which is 900000 ms; mTimestamp stays 0 until a caller
     * sets it.
     */
    public SuggestSearchContext() {
        mTimeout = 15 * DateUtils.MINUTE_IN_MILLIS;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.mTimestamp);
        dest.writeString(this.mPrevQuery);
        dest.writeLong(this.mTimeout);
    }

    @Override
    public String getSearchQuery() {
        // The query expires once more than mTimeout ms have passed since mTimestamp. With the
        // default 900000 ms and mTimestamp 1000, a clock at 901001 returns null, but a clock at
        // 901000 still returns the query. A timeout of 0 or less disables expiry.
        if (mTimeout > 0 && (System.currentTimeMillis() - mTimeout) > mTimestamp) {
            return null;
        } else {
            return mPrevQuery;
        }
    }

    @Override
    public String toString() {
        return "SuggestSearchContext{" +
                "mTimeout=" + mTimeout +
                ", mTimestamp=" + mTimestamp +
                ", mPrevQuery='" + mPrevQuery + '\'' +
                '}';
    }
}
