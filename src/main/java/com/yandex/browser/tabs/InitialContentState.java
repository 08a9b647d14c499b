/*
 * Parcelable content state that always reports an empty title and URL and writes nothing to the
 * parcel.
 */
package com.yandex.browser.tabs;

import android.os.Parcel;
import android.os.Parcelable;

public class InitialContentState implements com.yandex.browser.session.tabstates.api.InitialContentState, Parcelable {
    /**
     * writeToParcel adds no data, so the parcel holds nothing for this object beyond what the
     * platform itself records.
     */
    public static final Parcelable.Creator<InitialContentState> CREATOR = new SearchTabStateCreator(1);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final String getUrl() {
        return "";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
    }
}
