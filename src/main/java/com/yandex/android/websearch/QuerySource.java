package com.yandex.android.websearch;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * Query source enum.
 */
public enum QuerySource implements Parcelable {
    /**
     * From user input.
     */
    Type("type"),
    /**
     * From voice search.
     */
    Voice("voice"),
    /**
     * From query suggestion list.
     */
    Suggest("suggest"),
    /**
     * From outside the application.
     */
    External("external"),
    /**
     * From spelling correction.
     */
    Misspell("misspell"),
    /**
     * From query history click.
     */
    History("history"),
    /**
     * Restored query.
     */
    Restored("restored"),
    /**
     * Part of user input while editing text box.
     */
    TypePart("type_part"),
    /**
     * Prefetch while typing.
     */
    TypePrefetch("type_prefetch"),
    /**
     * From viewport.
     */
    Viewport("viewport"),
    /**
     * From deeplink outside of application.
     */
    Deeplink("deeplink"),
    /**
     * From push
     */
    Push("push"),
    /**
     * From dialog
     */
    Dialog("dialog"),
    /**
     * From related page
     */
    Related("related"),
    /**
     * From text selection
     */
    Selection("selection"),
    /**
     * From clipboard
     */
    Clipboard("clipboard"),
    /**
     * From browser history
     */
    BrowserHistory("browser_history"),
    /**
     * From alice cloud
     */
    AliceCloud("alice_cloud");

    /**
     * Value written to parcels and returned by toString(); createFromParcel matches on it, so
     * renaming one makes parcels carrying the old name read back as External.
     */
    public final String mName;

    QuerySource(@NonNull final String name) {
        mName = name;
    }

    /**
     * Unknown names are read back as {@link #External}.
     */
    @NonNull
    public static final Parcelable.Creator<QuerySource> CREATOR = new Parcelable.Creator<QuerySource>() {

        @Override
        public QuerySource createFromParcel(final Parcel parcel) {
            QuerySource result = null;
            final String name = parcel.readString();
            for (final QuerySource source : QuerySource.values()) {
                // TextUtils.equals tolerates a null name read from the parcel; it matches no
                // constant.
                if (TextUtils.equals(name, source.toString())) {
                    result = source;
                    break;
                }
            }
            // A null or unrecognised name yields External, never null.
            return (result != null) ? result : QuerySource.External;
        }

        @Override
        public QuerySource[] newArray(final int size) {
            return new QuerySource[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return mName;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel parcel, final int flags) {
        // Only the name is written, not the ordinal, so reordering constants does not change what
        // a parcel reads back as.
        parcel.writeString(mName);
    }
}
