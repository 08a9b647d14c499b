/*
 * Immutable pair of search options, history saving and app search, that can be carried in a
 * Parcel.
 */
package ru.yandex.searchlib.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.chromium.base.IApkInfo$1;

public class SearchSettings implements Parcelable {

    public static final Creator<SearchSettings> CREATOR = new IApkInfo$1(15);

    public final boolean mSaveHistory;
    public final boolean mSearchApps;

    public SearchSettings(boolean mSaveHistory, boolean searchApps) {
        this.mSaveHistory = mSaveHistory;
        this.mSearchApps = searchApps;
    }

    public SearchSettings(Parcel in) {
        mSaveHistory = in.readInt() != 0;
        mSearchApps = in.readInt() != 0;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Each flag is written as an int, 1 or 0, in the same order the Parcel constructor reads them
     * back; when reading, any nonzero int counts as true.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mSaveHistory ? 1 : 0);
        dest.writeInt(this.mSearchApps ? 1 : 0);
    }
}
