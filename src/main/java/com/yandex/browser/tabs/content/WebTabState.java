/*
 * Read-only Parcelable tab state holding a URL, a title and a Chromium-state Bundle. Instances
 * come only from a Parcel: writeToParcel throws UnsupportedOperationException, so this type can be
 * restored but never saved.
 */
package com.yandex.browser.tabs.content;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.startup.StartupInfoCreator;

public class WebTabState implements TabState, Parcelable {
    public static final Parcelable.Creator<WebTabState> CREATOR = (Parcelable.Creator) new StartupInfoCreator(21);

    public final String mUrl;
    public final String mTitle;
    public final Bundle mChromiumState;

    public WebTabState(Parcel parcel) {
        mUrl = parcel.readString();
        mTitle = parcel.readString();
        mChromiumState = parcel.readBundle();
        // The trailing int and byte array are read and dropped so the whole record is consumed.
        parcel.readInt();
        parcel.createByteArray();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String getTitle() {
        return mTitle;
    }

    @Override
    public final String getUrl() {
        return mUrl;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        throw new UnsupportedOperationException("This should not be wrote to parcel");
    }
}
