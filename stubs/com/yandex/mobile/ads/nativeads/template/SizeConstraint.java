/* Stand-in for the mobile ads SDK: no ad is ever served. */
package com.yandex.mobile.ads.nativeads.template;

import android.os.Parcel;
import android.os.Parcelable;

/** A limit on the size of a template element, in dp. */
public class SizeConstraint implements Parcelable {
    public final float value;

    public SizeConstraint(float value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SizeConstraint && ((SizeConstraint) other).value == value;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }
}
