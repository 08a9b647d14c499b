/*
 * Creator for SuggestContextImpl. createFromParcel delegates to the Parcel constructor, and
 * newArray returns an array of nulls of the requested size.
 */
package ru.yandex.searchplugin.navigation.suggest;

import android.os.Parcel;
import android.os.Parcelable;

public final class SuggestContextImpl$1 implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new SuggestContextImpl(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new SuggestContextImpl[i];
    }
}
