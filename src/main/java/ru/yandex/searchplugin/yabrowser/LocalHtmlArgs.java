/*
 * Parcelable title and asset path for a local HTML page. writeToParcel writes the title and then
 * the path, and the Parcel constructor reads them in that order, so the two must stay in step.
 */
package ru.yandex.searchplugin.yabrowser;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class LocalHtmlArgs implements Parcelable {

    /**
     * Id 0 makes the creator build LocalHtmlArgs through the Parcel constructor.
     */
    public static final Parcelable.ClassLoaderCreator<LocalHtmlArgs> CREATOR = new LocalHtmlArgs$1<>(0);

    @NonNull
    public final String mTitle;
    @NonNull
    public final String mHtmlFileAssetPath;

    public LocalHtmlArgs(@NonNull final String title, @NonNull final String htmlFileAssetPath) {
        mTitle = title;
        mHtmlFileAssetPath = htmlFileAssetPath;
    }

    @SuppressWarnings("ConstantConditions")
    public LocalHtmlArgs(final Parcel source) {
        this(source.readString(), source.readString());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(mTitle);
        dest.writeString(mHtmlFileAssetPath);
    }
}
