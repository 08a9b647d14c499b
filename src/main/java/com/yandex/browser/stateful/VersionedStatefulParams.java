/*
 * Carries a tag string and a title string across Android Parcels: writeToParcel writes them and
 * CREATOR rebuilds them. The layout on the parcel is an int followed by the two strings.
 */
package com.yandex.browser.stateful;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionedStatefulParams implements Parcelable {
    public static final Parcelable.Creator<VersionedStatefulParams> CREATOR = new Parcelable.Creator<VersionedStatefulParams>() {
        @Override
        public VersionedStatefulParams createFromParcel(Parcel parcel) {
            return new VersionedStatefulParams(parcel);
        }

        @Override
        public VersionedStatefulParams[] newArray(int size) {
            return new VersionedStatefulParams[size];
        }
    };
    public final String mStatefulTag;
    public final String mStatefulTitle;

    /**
     * Reads in the same order that writeToParcel writes. The leading int is read and dropped so
     * that the two strings after it come from the right position.
     */
    public VersionedStatefulParams(Parcel parcel) {
        parcel.readInt();
        this.mStatefulTag = parcel.readString();
        this.mStatefulTitle = parcel.readString();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(0);
        parcel.writeString(this.mStatefulTag);
        parcel.writeString(this.mStatefulTitle);
    }
}
