/*
 * Immutable, parcelable set of display switches for rich navigation suggests: how many rich navs
 * to show, plus four boolean flags. The public constructor fixes three flags (RCA favicons and
 * shields on, ratings off) and lets callers pick only the count and nav favicons. The Parcel
 * constructor restores all five fields exactly as writeToParcel wrote them.
 */
package com.yandex.suggest.richnav;

import android.os.Parcel;
import android.os.Parcelable;

public class RichNavsConfiguration implements Parcelable {
    public static final Parcelable.Creator<RichNavsConfiguration> CREATOR = new Parcelable.Creator<RichNavsConfiguration>() {
        @Override // android.os.Parcelable.Creator
        public RichNavsConfiguration createFromParcel(Parcel parcel) {
            return new RichNavsConfiguration(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public RichNavsConfiguration[] newArray(int i) {
            return new RichNavsConfiguration[i];
        }
    };
    /**
     * Shared default: zero rich navs shown, nav favicons off, and the constructor's fixed values
     * for the other flags.
     */
    public static final RichNavsConfiguration DEFAULT_CONFIGURATION = new RichNavsConfiguration(0, false);
    public final boolean mShowNavFavicons;
    public final boolean mShowRatings;
    public final boolean mShowRcaFavicons;
    public final boolean mShowShields;
    public final int mShownRichNavsCount;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public RichNavsConfiguration(int shownRichNavsCount, boolean showNavFavicons) {
        this.mShownRichNavsCount = shownRichNavsCount;
        this.mShowRcaFavicons = true;
        this.mShowShields = true;
        this.mShowRatings = false;
        this.mShowNavFavicons = showNavFavicons;
    }

    public RichNavsConfiguration(Parcel parcel) {
        this.mShownRichNavsCount = parcel.readInt();
        // Booleans travel as single bytes, 1 for true and 0 for false, and any nonzero byte reads
        // back as true; the read order must match writeToParcel.
        this.mShowRcaFavicons = parcel.readByte() != 0;
        this.mShowShields = parcel.readByte() != 0;
        this.mShowRatings = parcel.readByte() != 0;
        this.mShowNavFavicons = parcel.readByte() != 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RichNavsConfiguration{mShownRichNavsCount=");
        sb.append(this.mShownRichNavsCount);
        // The printed labels differ from the field names: mShowRcaFavicons prints as mShowFavicons
        // and mShowNavFavicons as mShowTheme2021Favicons.
        sb.append(", mShowFavicons=");
        sb.append(this.mShowRcaFavicons);
        sb.append(", mShowShields=");
        sb.append(this.mShowShields);
        sb.append(", mShowRatings=");
        sb.append(this.mShowRatings);
        sb.append(", mShowTheme2021Favicons=");
        sb.append(this.mShowNavFavicons);
        sb.append('}');
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.mShownRichNavsCount);
        parcel.writeByte(this.mShowRcaFavicons ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.mShowShields ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.mShowRatings ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.mShowNavFavicons ? (byte) 1 : (byte) 0);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof RichNavsConfiguration)) {
            return false;
        }
        RichNavsConfiguration richNavsConfiguration = (RichNavsConfiguration) obj;
        return this.mShownRichNavsCount == richNavsConfiguration.mShownRichNavsCount && this.mShowRcaFavicons == richNavsConfiguration.mShowRcaFavicons && this.mShowRatings == richNavsConfiguration.mShowRatings && this.mShowShields == richNavsConfiguration.mShowShields && this.mShowNavFavicons == richNavsConfiguration.mShowNavFavicons;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the same five fields that equals compares, using multiplier 31 and booleans as 1
        // or 0. For example, count 2 with flags true, true, false, true gives
        // ((((2*31+1)*31+1)*31+0)*31+1) = 1877795.
        return (((((((this.mShownRichNavsCount * 31) + (this.mShowRcaFavicons ? 1 : 0)) * 31) + (this.mShowShields ? 1 : 0)) * 31) + (this.mShowRatings ? 1 : 0)) * 31) + (this.mShowNavFavicons ? 1 : 0);
    }

    public static class Builder {
        public int mShownRichNavsCount;
    }
}
