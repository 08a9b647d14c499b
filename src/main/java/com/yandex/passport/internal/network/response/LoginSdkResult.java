package com.yandex.passport.internal.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.passport.internal.entities.Code$Creator;

/**
 * Holds either an authorization code or an access token with its type and lifetime, never both
 * from the constructors shown.
 */
public class LoginSdkResult implements Parcelable {

    public final String accessToken;

    public final String code;
    public final long expiresIn;
    public static final Parcelable.Creator<LoginSdkResult> CREATOR = new Code$Creator(15);
    public final String tokenType;

    /**
     * Code-only result: token fields are null and expiresIn is 0.
     */
    public LoginSdkResult(String code) {
        this.code = code;
        this.accessToken = null;
        this.tokenType = null;
        this.expiresIn = 0L;
    }

    /**
     * Read order must stay the same as the write order in writeToParcel.
     */
    public LoginSdkResult(Parcel parcel) {
        this.accessToken = parcel.readString();
        this.tokenType = parcel.readString();
        this.expiresIn = parcel.readLong();
        this.code = parcel.readString();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.accessToken);
        parcel.writeString(this.tokenType);
        parcel.writeLong(this.expiresIn);
        parcel.writeString(this.code);
    }

    /**
     * Token result: code stays null.
     */
    public LoginSdkResult(String accessToken, String tokenType, long expiresIn) {
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
        this.code = null;
    }
}
