/*
 * Read-only tab state restored from a parcel, which exposes a search tab's target as its URL and
 * its query as its title. It can only be built from a parcel, and any attempt to write it back
 * throws an exception.
 */
package com.yandex.browser.tabs;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.browser.lib.tab.state.TabState;

public class WebSearchTabState implements TabState, Parcelable {

    public static final Creator<WebSearchTabState> CREATOR =
            new SearchTabStateCreator(3);

    public final SearchTabArgs mSearchTabArgs;

    public WebSearchTabState(Parcel parcel) {
        int version = parcel.readInt();
        // The leading int is a format version. Only version 1 sets the flag passed to
        // SearchTabArgs, which lets it tell that layout apart from any other.
        mSearchTabArgs = new SearchTabArgs(parcel, version == 1);
        // The remaining parcel data is read only to consume it.
        parcel.readSparseArray(WebSearchTabState.class.getClassLoader());
        parcel.readParcelable(WebSearchTabState.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getUrl() {
        return (String) mSearchTabArgs.mTarget;
    }

    @Override
    public String getTitle() {
        return (String) mSearchTabArgs.mQuery;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        throw new UnsupportedOperationException("This should not be wrote to parcel");
    }
}
