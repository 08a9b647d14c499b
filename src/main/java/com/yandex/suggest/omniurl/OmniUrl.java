/*
 * Holds a URL with a title and subtitle as an immutable value that can be passed through an
 * Android Parcel. CREATOR hands each parcel to the Parcel constructor, which reads the three
 * strings in the order writeToParcel writes them: url, then title, then subtitle.
 */
package com.yandex.suggest.omniurl;

import android.os.Parcel;
import android.os.Parcelable;

public class OmniUrl implements Parcelable {
    public static final Parcelable.Creator<OmniUrl> CREATOR = new Parcelable.Creator<OmniUrl>() {
        @Override // android.os.Parcelable.Creator
        public OmniUrl createFromParcel(Parcel parcel) {
            return new OmniUrl(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public OmniUrl[] newArray(int i) {
            return new OmniUrl[i];
        }
    };
    public final String mSubtitle;
    public final String mTitle;
    public final String mUrl;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public OmniUrl(String url, String title, String subtitle) {
        this.mUrl = url;
        this.mTitle = title;
        this.mSubtitle = subtitle;
    }

    public OmniUrl(Parcel parcel) {
        this.mUrl = parcel.readString();
        this.mTitle = parcel.readString();
        this.mSubtitle = parcel.readString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order must match the reads in the Parcel constructor; changing one side
        // without the other swaps url, title and subtitle on the receiving end.
        parcel.writeString(this.mUrl);
        parcel.writeString(this.mTitle);
        parcel.writeString(this.mSubtitle);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OmniUrl{mUrl='");
        sb.append(this.mUrl);
        sb.append("', mTitle='");
        sb.append(this.mTitle);
        sb.append("', mSubtitle='");
        sb.append(this.mSubtitle);
        sb.append("'}");
        return sb.toString();
    }
}
