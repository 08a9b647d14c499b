/*
 * A Parcelable pair of two nested Parcelables, written and read in the same order, first then
 * second, and rebuilt from a Parcel through CREATOR.
 */
package com.yandex.android.websearch.util;

import android.os.Parcel;
import android.os.Parcelable;

public class PairParcelable implements Parcelable {
    public static final Creator<PairParcelable> CREATOR;
    /**
     * Passed to readParcelable so the nested objects' classes are resolved through this class's
     * loader.
     */
    public static final ClassLoader CLASS_LOADER = PairParcelable.class.getClassLoader();
    public final Parcelable mFirst;
    public final Parcelable mSecond;

    static {
        CREATOR = new Parcelable.Creator<PairParcelable>() {
            @Override
            public PairParcelable createFromParcel(Parcel parcel) {
                return new PairParcelable(parcel);
            }

            @Override
            public PairParcelable[] newArray(int size) {
                return new PairParcelable[size];
            }
        };
    }

    /**
     * The reads must follow writeToParcel's order; swapping them would exchange the two fields.
     */
    public PairParcelable(Parcel parcel) {
        this.mFirst = parcel.readParcelable(CLASS_LOADER);
        this.mSecond = parcel.readParcelable(CLASS_LOADER);
    }

    /**
     * Zero declares no special contents, such as file descriptors, for this object.
     */
    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.mFirst, flags);
        dest.writeParcelable(this.mSecond, flags);
    }
}
