/*
 * Holds the fact-suggest display options as one immutable value: the mutable Builder collects the
 * settings and build() freezes them into a FactConfiguration. The value can be passed through a
 * Parcel. writeToParcel writes the fields in a fixed order: three boolean bytes, two ints, a
 * boolean byte, then an int. CREATOR reads them back in that same order, so a new field must be
 * appended to both in the same place. equals and hashCode cover all seven fields, so two
 * configurations with the same settings are interchangeable.
 */
package com.yandex.suggest.fact;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Which fact suggests the server sends and how they are shown: facts at all, rich facts,
 * translations, the detail of stocks, the carousel variants (a bit set) and the weather icons.
 */
public class FactConfiguration implements Parcelable {
    /**
     * Built from an untouched Builder, so every flag is false, the stocks detail level and
     * carousel variants are 0, and titles get one line.
     */
    @NonNull
    public static final FactConfiguration DEFAULT_CONFIGURATION = new Builder().build();

    /**
     * Rebuilds a configuration from a parcel through the public constructor, whose argument order
     * matches the write order field for field.
     */
    @NonNull
    public static final Parcelable.Creator<FactConfiguration> CREATOR = new Parcelable.Creator<FactConfiguration>() {
        @Override
        public FactConfiguration createFromParcel(final Parcel in) {
            // Read in the order writeToParcel writes.
            return new FactConfiguration(in.readByte() != 0, in.readByte() != 0, in.readByte() != 0,
                    in.readInt(), in.readInt(), in.readByte() != 0, in.readInt());
        }

        @Override
        public FactConfiguration[] newArray(final int size) {
            return new FactConfiguration[size];
        }
    };

    public final boolean mIsFactEnabled;
    public final boolean mIsRichFactEnabled;
    public final boolean mIsTranslationSuggestEnabled;
    public final int mStocksDetailLevel;
    public final int mCarouselVariants;
    public final boolean mIsFunkyWeatherIconEnabled;
    public final int mTitleMaxLines;

    /**
     * Stores each argument as given, with no range check, so a negative detail level or line count
     * is kept unchanged.
     */
    public FactConfiguration(final boolean isFactEnabled, final boolean isRichFactEnabled,
                             final boolean isTranslationSuggestEnabled, final int stocksDetailLevel,
                             final int carouselVariants, final boolean isFunkyWeatherIconEnabled,
                             final int titleMaxLines) {
        mIsFactEnabled = isFactEnabled;
        mIsRichFactEnabled = isRichFactEnabled;
        mIsTranslationSuggestEnabled = isTranslationSuggestEnabled;
        mStocksDetailLevel = stocksDetailLevel;
        mCarouselVariants = carouselVariants;
        mIsFunkyWeatherIconEnabled = isFunkyWeatherIconEnabled;
        mTitleMaxLines = titleMaxLines;
    }

    /**
     * Returns 0 because the parcel holds only bytes and ints and no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // Each boolean goes out as 1 or 0. The reader counts any non-zero byte as true.
        dest.writeByte((byte) (mIsFactEnabled ? 1 : 0));
        dest.writeByte((byte) (mIsRichFactEnabled ? 1 : 0));
        dest.writeByte((byte) (mIsTranslationSuggestEnabled ? 1 : 0));
        dest.writeInt(mStocksDetailLevel);
        dest.writeInt(mCarouselVariants);
        dest.writeByte((byte) (mIsFunkyWeatherIconEnabled ? 1 : 0));
        dest.writeInt(mTitleMaxLines);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        // Compares exact classes, so an instance of a subclass is never equal to a plain
        // FactConfiguration.
        if (o == null || getClass() != o.getClass()) return false;
        final FactConfiguration that = (FactConfiguration) o;
        return mIsFactEnabled == that.mIsFactEnabled
                && mIsRichFactEnabled == that.mIsRichFactEnabled
                && mIsTranslationSuggestEnabled == that.mIsTranslationSuggestEnabled
                && mStocksDetailLevel == that.mStocksDetailLevel
                && mCarouselVariants == that.mCarouselVariants
                && mIsFunkyWeatherIconEnabled == that.mIsFunkyWeatherIconEnabled
                && mTitleMaxLines == that.mTitleMaxLines;
    }

    @Override
    public final int hashCode() {
        // Hashes the same seven fields that equals compares, so equal configurations always give
        // the same hash.
        return Objects.hash(mIsFactEnabled, mIsRichFactEnabled, mIsTranslationSuggestEnabled, mStocksDetailLevel,
                mCarouselVariants, mIsFunkyWeatherIconEnabled, mTitleMaxLines);
    }

    /**
     * Its fields are public and mutable. build() copies their values at call time, so changing the
     * builder afterwards leaves configurations already built untouched.
     */
    public static class Builder {
        public boolean mIsFactEnabled;
        public boolean mIsRichFactEnabled;
        public boolean mIsTranslationSuggestEnabled;
        public int mStocksDetailLevel;
        public int mCarouselVariants;
        public boolean mIsFunkyWeatherIconEnabled;
        /** Fact titles take one line unless set. */
        public int mTitleMaxLines = 1;

        @NonNull
        public FactConfiguration build() {
            return new FactConfiguration(mIsFactEnabled, mIsRichFactEnabled, mIsTranslationSuggestEnabled,
                    mStocksDetailLevel, mCarouselVariants, mIsFunkyWeatherIconEnabled, mTitleMaxLines);
        }
    }
}
