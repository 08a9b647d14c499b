/*
 * A Parcelable value pairing a user agent string with a flag that disables the viewport meta tag.
 * In the parcel, a version int comes before the fields. writeToParcel always writes version 1. On
 * reading, any version below 1 leaves the user agent null and the flag set.
 */
package com.yandex.browser.useragent;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;

import com.yandex.browser.startup.StartupInfoCreator;

@Deprecated
public class UserAgentOverrideInfoObsolete implements Parcelable {

    public static final Parcelable.Creator<UserAgentOverrideInfoObsolete> CREATOR =
            (Parcelable.Creator) new StartupInfoCreator(24);
    public final String mUserAgent;
    public final boolean mShouldDisableViewportMeta;

    public UserAgentOverrideInfoObsolete(Parcel parcel) {
        // Reads must follow the order writeToParcel uses: version, then the string, then the flag
        // as an int, where any non-zero value means true.
        if (parcel.readInt() >= 1) {
            mUserAgent = parcel.readString();
            mShouldDisableViewportMeta = parcel.readInt() != 0;
            return;
        }
        mUserAgent = null;
        mShouldDisableViewportMeta = true;
    }

    @Override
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
        UserAgentOverrideInfoObsolete userAgentOverrideInfoObsolete =
                (UserAgentOverrideInfoObsolete) obj;
        return mShouldDisableViewportMeta == userAgentOverrideInfoObsolete.mShouldDisableViewportMeta
                && mUserAgent.equals(userAgentOverrideInfoObsolete.mUserAgent);
    }

    @Override
    public final int hashCode() {
        return (mShouldDisableViewportMeta ? 1 : 0) + Key$$ExternalSyntheticOutline0.m(
                527, 31, mUserAgent);
    }

    public UserAgentOverrideInfoObsolete(String userAgent, boolean disableViewportMeta) {
        // A null user agent is stored as an empty string, so objects built with this constructor
        // never hold null.
        mUserAgent = userAgent == null ? "" : userAgent;
        mShouldDisableViewportMeta = disableViewportMeta;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(1);
        parcel.writeString(mUserAgent);
        parcel.writeInt(mShouldDisableViewportMeta ? 1 : 0);
    }

}
