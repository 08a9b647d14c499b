/*
 * Parcelable snapshot of a web tab waiting to be restored: its original URL, title, a Bundle of
 * native state and an optional user agent override. One constructor builds it from live values and
 * converts the native state to a Bundle. The Parcel constructor reads every older version of the
 * format, while writeToParcel always writes version 5. getNativeState wraps the stored Bundle back
 * through ParcelNativeState.fromBundle.
 */
package com.yandex.browser.tabs.content;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.browser.session.tabstates.api.params.NativeState;
import com.yandex.browser.session.tabstates.impl.bundleparams.ParcelNativeState;
import com.yandex.browser.startup.StartupInfoCreator;
import com.yandex.browser.useragent.UserAgentOverrideInfoObsolete;
import com.yandex.div.svg.SvgDecoder;

import org.chromium.content_public.browser.UserAgentOverrideParams;

public class PendingWebTabState implements com.yandex.browser.session.tabstates.api.PendingWebTabState, Parcelable {
    public static final Parcelable.Creator<PendingWebTabState> CREATOR = (Parcelable.Creator) new StartupInfoCreator(19);
    public final String mOriginalUrl;
    public final String mTitle;
    public final Bundle mAdditionalData;
    public final UserAgentOverrideParams mUserAgentOverrideParams;

    public PendingWebTabState(
            String originalUrl,
            String title,
            NativeState nativeState,
            UserAgentOverrideParams userAgentOverrideParams
    ) {
        mOriginalUrl = originalUrl;
        mTitle = title;
        // Kept as a Bundle so writeToParcel can write it directly and getNativeState can rewrap
        // it.
        mAdditionalData = ChromiumStateBundles.getFromNativeState(nativeState);
        mUserAgentOverrideParams = userAgentOverrideParams;
    }

    public PendingWebTabState(Parcel parcel) {
        mOriginalUrl = parcel.readString();
        mTitle = parcel.readString();
        // The version int sits after the URL and title, in the same order writeToParcel uses.
        // Before version 1 there is no Bundle, so an empty one is used.
        int version = parcel.readInt();
        if (version >= 1) {
            mAdditionalData = parcel.readBundle();
        } else {
            mAdditionalData = new Bundle();
        }
        // Version 3 and later store UserAgentOverrideParams. Version 2 stored the obsolete form,
        // which SvgDecoder.migrateUserAgentOverride converts. Older versions have no override.
        if (version >= 3) {
            Parcelable parcelable = parcel.readParcelable(UserAgentOverrideParams.class.getClassLoader());
            mUserAgentOverrideParams = (UserAgentOverrideParams) parcelable;
        } else if (version == 2) {
            Parcelable obsolete = parcel.readParcelable(UserAgentOverrideInfoObsolete.class.getClassLoader());
            mUserAgentOverrideParams = SvgDecoder.migrateUserAgentOverride((UserAgentOverrideInfoObsolete) obsolete);
        } else {
            mUserAgentOverrideParams = null;
        }
        // Only version 4 appends a length int and a byte array, which are read into a throwaway
        // buffer. A version-5 parcel takes the Bundle and the override parcelable and skips this
        // step.
        if (version == 4) {
            int length = parcel.readInt();
            byte[] dummy = new byte[length];
            parcel.readByteArray(dummy);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final NativeState getNativeState() {
        return ParcelNativeState.fromBundle(mAdditionalData);
    }

    @Override
    public final String getTitle() {
        return mTitle;
    }

    @Override
    public final String getUrl() {
        return mOriginalUrl;
    }

    @Override
    public final UserAgentOverrideParams getUserAgentOverride() {
        return mUserAgentOverrideParams;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mOriginalUrl);
        dest.writeString(mTitle);
        dest.writeInt(5);
        dest.writeBundle(mAdditionalData);
        dest.writeParcelable(mUserAgentOverrideParams, flags);
    }
}
