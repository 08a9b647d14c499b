/*
 * Parcelable pair of a brick id and a request code, rebuilt from a Parcel through CREATOR.
 */
package com.yandex.bricks;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class HookResultFragment$Request implements Parcelable {

    public static final Parcelable.Creator<HookResultFragment$Request> CREATOR = new Parcelable.Creator<HookResultFragment$Request>() {
        @Override
        public HookResultFragment$Request createFromParcel(Parcel parcel) {
            return new HookResultFragment$Request(parcel);
        }

        @Override
        public HookResultFragment$Request[] newArray(int size) {
            return new HookResultFragment$Request[size];
        }
    };
    public final String brickId;
    public final int originalRequestCode;

    /**
     * Reads in the same order that writeToParcel writes, string then int; changing the order on
     * either side corrupts both fields.
     */
    public HookResultFragment$Request(Parcel parcel) {
        String objects = parcel.readString();
        // A null brick id in the parcel throws NullPointerException here instead of leaving a null
        // field.
        Objects.requireNonNull(objects);
        this.brickId = objects;
        this.originalRequestCode = parcel.readInt();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.brickId);
        parcel.writeInt(this.originalRequestCode);
    }
}
