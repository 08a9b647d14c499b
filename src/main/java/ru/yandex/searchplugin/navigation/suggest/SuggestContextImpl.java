/*
 * Parcelable holder of a suggest session id and a request id counter. writeToParcel writes the id
 * and then the int, and the Parcel constructor must read them back in that same order.
 */
package ru.yandex.searchplugin.navigation.suggest;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.android.websearch.stats.LogRef$SessionId;

class SuggestContextImpl implements Parcelable {
    public static final Parcelable.Creator<SuggestContextImpl> CREATOR = new SuggestContextImpl$1();
    public final LogRef$SessionId mSessionId;
    public final int mRequestIdCounter;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public SuggestContextImpl(Parcel parcel) {
        // The class loader of LogRef$SessionId is passed so the nested parcelable can be
        // recreated.
        LogRef$SessionId sessionId = (LogRef$SessionId) parcel.readParcelable(LogRef$SessionId.class.getClassLoader());
        this.mSessionId = sessionId;
        // Fails early if the session id was not restored
        sessionId.mUUID.toString();
        this.mRequestIdCounter = parcel.readInt();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.mSessionId, i);
        parcel.writeInt(this.mRequestIdCounter);
    }
}
