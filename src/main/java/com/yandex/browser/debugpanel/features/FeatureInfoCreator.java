package com.yandex.browser.debugpanel.features;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds FeatureInfo from a parcel; newArray returns a typed array of nulls.
 */
public final class FeatureInfoCreator implements Parcelable.Creator<FeatureInfo> {
    @Override
    public final FeatureInfo createFromParcel(Parcel parcel) {
        return new FeatureInfo(parcel);
    }

    @Override
    public final FeatureInfo[] newArray(int size) {
        return new FeatureInfo[size];
    }
}
