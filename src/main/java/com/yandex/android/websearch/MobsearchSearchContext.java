/*
 * Carries a previous search query and its timestamp as a Parcelable. writeToParcel writes the
 * string and then the long, which is the same order the Parcel constructor reads them back.
 */
package com.yandex.android.websearch;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class MobsearchSearchContext implements Parcelable {
    public static final Parcelable.Creator<MobsearchSearchContext> CREATOR = new Parcelable.Creator<MobsearchSearchContext>() {
        @Override
        public MobsearchSearchContext createFromParcel(Parcel in) {
            return new MobsearchSearchContext(in);
        }

        @Override
        public MobsearchSearchContext[] newArray(int size) {
            return new MobsearchSearchContext[size];
        }
    };
    public final String mPrevQuery;
    public final long mTimestamp;

    public MobsearchSearchContext(String prevQuery, long timestamp) {
        this.mPrevQuery = prevQuery;
        this.mTimestamp = timestamp;
    }

    public MobsearchSearchContext(Parcel in) {
        // The query must be non-null for a round trip. A null written by writeToParcel reads back
        // as null, and requireNonNull then throws NullPointerException.
        this.mPrevQuery = (String) Objects.requireNonNull(in.readString());
        this.mTimestamp = in.readLong();
    }

    @Override
    public final int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mPrevQuery);
        dest.writeLong(this.mTimestamp);
    }
}
