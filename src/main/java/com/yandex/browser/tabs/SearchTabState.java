/*
 * Rebuilds a search tab's state from a parcel written in a signed, versioned format. Reading
 * checks the signature and rejects versions above 9, then SearchTabArgs reads the fields and keeps
 * a title and a URL. The state can only be read: writing it back throws.
 */
package com.yandex.browser.tabs;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.browser.lib.tab.state.TabState;

import ru.yandex.mt.file_repository.FileRepositoryImplErrors;

public class SearchTabState implements TabState, Parcelable {
    public static final Parcelable.Creator<SearchTabState> CREATOR = new SearchTabStateCreator(0);
    public final SearchTabArgs mSearchTabArgs;

    public SearchTabState(Parcel parcel) {
        // The parcel starts with a signature followed by the state format version.
        if (parcel.readInt() != -86) {
            FileRepositoryImplErrors.throwRuntime("Invalid search tab state signature");
            throw null;
        }
        int readInt = parcel.readInt();
        // Versions up to 9 pass; only 9 carries the extra fields. For example version 8 reads with
        // z false, while 10 throws.
        if (readInt > 9) {
            FileRepositoryImplErrors.throwRuntime("Invalid state version");
            throw null;
        }
        this.mSearchTabArgs = new SearchTabArgs(parcel, readInt == 9);
    }

    @Override
    public final String getTitle() {
        // mQuery holds the second string read from the parcel, which serves as the title.
        return (String) this.mSearchTabArgs.mQuery;
    }

    @Override
    public final String getUrl() {
        // mTarget holds the first string read from the parcel, which serves as the URL.
        return (String) this.mSearchTabArgs.mTarget;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Always throws, so this state cannot be saved by parcelling it again.
        throw new UnsupportedOperationException("This should not be wrote to parcel");
    }
}
