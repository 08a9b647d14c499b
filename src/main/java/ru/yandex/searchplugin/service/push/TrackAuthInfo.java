/*
 * Parcelable value holding an auth action string and an optional OAuth token, carried in an intent
 * to the push service. The action is kept as a string but written to the parcel as the enum, so
 * LOGIN stays LOGIN and any other string comes back as LOGOUT after a round trip. Equality and the
 * hash both cover the action and the token.
 */
package ru.yandex.searchplugin.service.push;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackAuthInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TrackAuthInfoCreator();
    public final String mAuthAction;
    public final String mOauthToken;

    public TrackAuthInfo(String str, String str2) {
        this.mAuthAction = str;
        this.mOauthToken = str2;
    }

    public TrackAuthInfo(Parcel parcel) {
        // Read order matches writeToParcel: the action enum first, then the token.
        this.mAuthAction = (TrackAuthInfo$AuthAction) parcel.readSerializable() == TrackAuthInfo$AuthAction.LOGIN ? "LOGIN" : "LOGOUT";
        this.mOauthToken = parcel.readString();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackAuthInfo trackAuthInfo = (TrackAuthInfo) obj;
        // The action is dereferenced directly here and in hashCode, so it must be non-null; the
        // token may be null.
        if (!this.mAuthAction.equals(trackAuthInfo.mAuthAction)) {
            return false;
        }
        String str = this.mOauthToken;
        String str2 = trackAuthInfo.mOauthToken;
        if (str != null) {
            return str.equals(str2);
        }
        return str2 == null;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.mAuthAction.hashCode() * 31;
        String str = this.mOauthToken;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TrackAuthInfo {mAuthAction: ");
        sb.append(this.mAuthAction);
        sb.append(", mOauthToken: ");
        return TLocalIoTSource$$ExternalSyntheticOutline0.m(sb, this.mOauthToken, "}");
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Any action other than LOGIN is written as LOGOUT.
        parcel.writeSerializable("LOGIN".equals(this.mAuthAction) ? TrackAuthInfo$AuthAction.LOGIN : TrackAuthInfo$AuthAction.LOGOUT);
        parcel.writeString(this.mOauthToken);
    }
}
