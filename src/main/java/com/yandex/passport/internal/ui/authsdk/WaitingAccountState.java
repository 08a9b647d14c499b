/*
 * Holds the uid and the re-login flag while the flow waits for an account choice; next always
 * returns null, so this state yields no next state by itself.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.common.core.Uid;

class WaitingAccountState extends BaseState implements Parcelable {
    public static final Parcelable.Creator<WaitingAccountState> CREATOR = new InitialState$1(3);
    public final boolean isReLoginRequired;

    public final Uid uid;

    public WaitingAccountState(Uid uid, boolean isReLoginRequired) {
        this.uid = uid;
        this.isReLoginRequired = isReLoginRequired;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // com.yandex.passport.internal.ui.authsdk.BaseState
    public final BaseState next(AuthSdkPresenter authSdkPresenter) {
        return null;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.uid, i);
        // The flag is stored as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        parcel.writeByte(this.isReLoginRequired ? (byte) 1 : (byte) 0);
    }

    public WaitingAccountState(Parcel parcel) {
        this((Uid) parcel.readParcelable(Uid.class.getClassLoader()), parcel.readByte() != 0);
    }
}
