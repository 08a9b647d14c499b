/*
 * Holds two immutable flags, enabled and save-in-history, and can pass them through an Android
 * Parcel. DEFAULT_CONFIGURATION has both flags off. The creator rebuilds an instance by reading
 * two bytes in the order writeToParcel writes them, so a configuration that goes through a parcel
 * comes back equal to the one that went in.
 */
package com.yandex.suggest.div;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class DivConfiguration implements Parcelable {
    @NonNull
    public static final DivConfiguration DEFAULT_CONFIGURATION;

    static {
        new Builder();
        DEFAULT_CONFIGURATION = new DivConfiguration(false, false);
    }

    @NonNull
    public static final Parcelable.Creator<DivConfiguration> CREATOR = new Parcelable.Creator<DivConfiguration>() {
        @Override
        public DivConfiguration createFromParcel(Parcel in) {
            // Reads mIsEnabled first, then mIsSaveInHistoryEnabled, and any nonzero byte counts as
            // true; changing the order here or in writeToParcel alone would swap the two flags.
            return new DivConfiguration(in.readByte() != 0x00, in.readByte() != 0x00);
        }

        @Override
        public DivConfiguration[] newArray(int size) {
            return new DivConfiguration[size];
        }
    };

    public final boolean mIsEnabled;
    public final boolean mIsSaveInHistoryEnabled;

    public DivConfiguration(final boolean isEnabled, final boolean isSaveInHistoryEnabled) {
        mIsEnabled = isEnabled;
        mIsSaveInHistoryEnabled = isSaveInHistoryEnabled;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final DivConfiguration that = (DivConfiguration) o;
        return mIsEnabled == that.mIsEnabled &&
                mIsSaveInHistoryEnabled == that.mIsSaveInHistoryEnabled;
    }

    @Override
    public final int hashCode() {
        // Puts the history flag in the tens place and the enabled flag in the units place: enabled
        // without history gives 1, history without enabled gives 10, and both give 11. This keeps
        // hashCode consistent with equals.
        int result = mIsSaveInHistoryEnabled ? 1 : 0;
        result = 10 * result + (mIsEnabled ? 1 : 0);
        return result;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (mIsEnabled ? 0x01 : 0x00));
        dest.writeByte((byte) (mIsSaveInHistoryEnabled ? 0x01 : 0x00));
    }

    /**
     * Mutable holder for the same two flags, both starting false.
     */
    public static class Builder {
        public boolean mIsEnabled;
        public boolean mIsSaveInHistoryEnabled;

        public Builder() {
            mIsEnabled = false;
            mIsSaveInHistoryEnabled = false;
        }
    }
}
