/*
 * Holds seven optional identity strings in final fields and is parcelable for passing between
 * Android components. The Builder collects them in public fields and refuses a passport uid
 * without a session id or OAuth token, and the reverse. When nothing at all is set, it falls back
 * to DEFAULT_STR_UUID as the uuid.
 */
package com.yandex.suggest;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserIdentity implements Parcelable {

    /**
     * The string "0", used as the fallback uuid.
     */
    public static final String DEFAULT_STR_UUID = String.valueOf(0);

    public final String DeviceId;

    public final String PassportSessionId;

    public final String OAuthToken;

    public final String PassportUid;

    public final String YandexUidCookie;

    public final String Uuid;

    public final String ICookie;

    /**
     * Identity with only Uuid set, to DEFAULT_STR_UUID; this is the same shape Builder.build
     * produces from an empty builder.
     */
    public static final UserIdentity DEFAULT_USER_IDENTITY = new UserIdentity((String)null, (String)null, (String)null, (String)null, DEFAULT_STR_UUID, (String)null, (String)null);

    /**
     * Parameter order differs from both the field order and the parcel order, so check each
     * argument against its parameter when calling.
     */
    public UserIdentity(@Nullable final String passportSessionId,
                        @Nullable final String oAuthToken,
                        @Nullable final String passportUid,
                        @Nullable final String yandexUidCookie,
                        @Nullable final String uuid,
                        @Nullable final String deviceId,
                        @Nullable final String iCookie) {
        PassportSessionId = passportSessionId;
        OAuthToken = oAuthToken;
        PassportUid = passportUid;
        YandexUidCookie = yandexUidCookie;
        Uuid = uuid;
        DeviceId = deviceId;
        ICookie = iCookie;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Reads in the exact order writeToParcel writes: session id, OAuth token, YandexUidCookie,
     * uuid, device id, passport uid, ICookie. Changing one side alone would swap values between
     * fields.
     */
    public UserIdentity(Parcel in) {
        this.PassportSessionId = in.readString();
        this.OAuthToken = in.readString();
        this.YandexUidCookie = in.readString();
        this.Uuid = in.readString();
        this.DeviceId = in.readString();
        this.PassportUid = in.readString();
        this.ICookie = in.readString();
    }

    @Override
    @NonNull
    public final String toString() {
        return "UserIdentity{" +
                "PassportSessionId='" + PassportSessionId + '\'' +
                ", OAuthToken='" + OAuthToken + '\'' +
                ", PassportUid='" + PassportUid + '\'' +
                ", YandexUidCookie='" + YandexUidCookie + '\'' +
                ", Uuid='" + Uuid + '\'' +
                ", DeviceId='" + DeviceId + '\'' +
                ", ICookie='" + ICookie + '\'' +
                '}';
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.PassportSessionId);
        dest.writeString(this.OAuthToken);
        dest.writeString(this.YandexUidCookie);
        dest.writeString(this.Uuid);
        dest.writeString(this.DeviceId);
        dest.writeString(this.PassportUid);
        dest.writeString(this.ICookie);
    }

    public static final Parcelable.Creator<UserIdentity> CREATOR = new Parcelable.Creator<UserIdentity>() {
        public UserIdentity createFromParcel(Parcel source) {
            return new UserIdentity(source);
        }

        public UserIdentity[] newArray(int size) {
            return new UserIdentity[size];
        }
    };

    public static class Builder {
        public String mPassportUid;
        public String mPassportSessionId;
        public String mOAuthToken;
        public String mDeviceId;
        public String mYandexUidCookie;
        public String mICookie;
        public String mUuid;

        /**
         * Copies all seven values into a fresh builder; build still applies its checks to them.
         */
        @NonNull
        public static UserIdentity.Builder from(@NonNull final UserIdentity userIdentity) {
            final UserIdentity.Builder builder = new UserIdentity.Builder();
            builder.mDeviceId = userIdentity.DeviceId;
            builder.mPassportSessionId = userIdentity.PassportSessionId;
            builder.mOAuthToken = userIdentity.OAuthToken;
            builder.mPassportUid = userIdentity.PassportUid;
            builder.mICookie = userIdentity.ICookie;
            builder.mYandexUidCookie = userIdentity.YandexUidCookie;
            builder.mUuid = userIdentity.Uuid;
            return builder;
        }

        @NonNull
        public final UserIdentity build() {
            final String passportSessionId = mPassportSessionId;
            final String oAuthToken = mOAuthToken;
            final String passportUid = mPassportUid;
            final String prefilledUuid = UserIdentity.DEFAULT_STR_UUID;

            // passportUid must be set exactly when a session id or an OAuth token is set
            boolean sessionOrTokenAreNotDefined = passportSessionId == null && oAuthToken == null;
            // The XOR is true, and build throws, when exactly one side is missing. Example: a
            // token with a null uid gives false ^ true, and a uid with neither session nor token
            // gives true ^ false. Session or token plus uid passes, and so does none of the three.
            if ((sessionOrTokenAreNotDefined ^ (passportUid == null)) != false) {
                throw new IllegalArgumentException(
                        "oAuthToken (or passportSessionId) and passportUid must be defined together");
            }

            // mUuid is filled in only when all seven fields are null, and the assignment stays on
            // the builder for later builds; a builder with just a device id keeps a null uuid.
            final boolean anyValueIsSet = mDeviceId != null
                    || oAuthToken != null
                    || passportSessionId != null
                    || passportUid != null
                    || mYandexUidCookie != null
                    || mICookie != null
                    || mUuid != null;
            if (!anyValueIsSet) {
                mUuid = prefilledUuid;
            }

            // Reads the fields again, so a filled-in mUuid reaches the result.
            return new UserIdentity(mPassportSessionId, mOAuthToken, mPassportUid, mYandexUidCookie, mUuid, mDeviceId, mICookie);
        }
    }

}
