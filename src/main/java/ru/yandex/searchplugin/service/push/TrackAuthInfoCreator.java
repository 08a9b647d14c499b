/*
 * Parcelable creator for TrackAuthInfo: createFromParcel delegates to the parcel constructor, and
 * newArray allocates a typed array of the requested size.
 */
package ru.yandex.searchplugin.service.push;

import android.os.Parcel;
import android.os.Parcelable;

public final class TrackAuthInfoCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new TrackAuthInfo(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new TrackAuthInfo[i];
    }
}
