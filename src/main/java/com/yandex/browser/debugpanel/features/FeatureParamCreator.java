package com.yandex.browser.debugpanel.features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds FeatureInfo.Param from a parcel; newArray returns a typed array of nulls.
 */
public final class FeatureParamCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new FeatureInfo.Param(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new FeatureInfo.Param[size];
    }
}
