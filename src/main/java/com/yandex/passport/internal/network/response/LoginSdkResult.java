/*
 * A Parcelable result holding either an authorization code or an access token with its type and
 * lifetime. Each non-Parcel constructor fills one form and leaves the other form's fields null or
 * zero. Writing and reading use the same field order, so an instance written by writeToParcel is
 * rebuilt with the same values by the Parcel constructor.
 */
package com.yandex.passport.internal.network.response;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginSdkResult implements Parcelable {

    public final String accessToken;

    public final String code;
    public final long expiresIn;
    // The decompiled merged creator (kind 15) read a result through the Parcel constructor.
    public static final Parcelable.Creator<LoginSdkResult> CREATOR = new Parcelable.Creator<LoginSdkResult>() {
        @Override
        public LoginSdkResult createFromParcel(Parcel parcel) {
            return new LoginSdkResult(parcel);
        }

        @Override
        public LoginSdkResult[] newArray(int size) {
            return new LoginSdkResult[size];
        }
    };
    public final String tokenType;

    public LoginSdkResult(String code) {
        this.code = code;
        this.accessToken = null;
        this.tokenType = null;
        this.expiresIn = 0L;
    }

    /**
     * Reads must follow writeToParcel's order exactly (access token, token type, expiresIn, code),
     * because a Parcel has no field names and reordering one side corrupts every later field.
     */
    public LoginSdkResult(Parcel parcel) {
        this.accessToken = parcel.readString();
        this.tokenType = parcel.readString();
        this.expiresIn = parcel.readLong();
        this.code = parcel.readString();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.accessToken);
        parcel.writeString(this.tokenType);
        parcel.writeLong(this.expiresIn);
        parcel.writeString(this.code);
    }

    public LoginSdkResult(String accessToken, String tokenType, long expiresIn) {
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
        this.code = null;
    }
}
