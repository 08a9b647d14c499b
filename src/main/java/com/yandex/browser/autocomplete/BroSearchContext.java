/*
 * Parcelable pair of a previous search query and a timestamp, exposed as a tab search context.
 * writeToParcel writes the string and then the long, and the Parcel constructor reads them in that
 * order, so the two must change together. CREATOR is the factory field that Android looks up to
 * rebuild instances.
 */
package com.yandex.browser.autocomplete;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.alice.model.VinsDirectiveCreator;
import com.yandex.browser.session.tabstates.api.params.TabSearchContext;

import java.util.Objects;

public class BroSearchContext implements Parcelable, TabSearchContext {
    public final String mPrevQuery;
    public final long mTimestamp;
    public static final Parcelable.Creator<BroSearchContext> CREATOR = new VinsDirectiveCreator(28);

    public BroSearchContext(String str, long j) {
        this.mPrevQuery = str;
        this.mTimestamp = j;
    }

    public BroSearchContext(Parcel parcel) {
        String readString = parcel.readString();
        // A null query read back throws NullPointerException, while the other constructor accepts
        // null, so a context built with null cannot be read back from a parcel.
        Objects.requireNonNull(readString);
        this.mPrevQuery = readString;
        this.mTimestamp = parcel.readLong();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override // com.yandex.browser.session.tabstates.api.params.TabSearchContext
    public final String getPrevQuery() {
        return this.mPrevQuery;
    }

    @Override // com.yandex.browser.session.tabstates.api.params.TabSearchContext
    public final long getTimestamp() {
        return this.mTimestamp;
    }

    @Override
    public final String toString() {
        return "BroSearchContext{mPrevQuery='" + this.mPrevQuery + "', mTimestamp=" + this.mTimestamp + '}';
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.mPrevQuery);
        parcel.writeLong(this.mTimestamp);
    }
}
