/*
 * Parcel creator that builds ExperimentInfo.Param objects and arrays of them for
 * ExperimentInfo.Param.CREATOR.
 */
package com.yandex.browser.debugpanel.experiments;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExperimentParamCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ExperimentInfo.Param(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ExperimentInfo.Param[size];
    }
}
