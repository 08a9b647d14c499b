/*
 * Immutable ads suggest settings: requery delays and a latency limit, the show-counter delay,
 * three optional Boolean flags, and extra server parameters kept both raw and parsed into a
 * key-value map. Instances come from the value constructor, with DEFAULT_CONFIGURATION built from
 * Builder defaults, or from a Parcel, whose field order must match writeToParcel exactly. Each
 * nullable Boolean travels as one byte, so a null flag survives the round trip. equals compares
 * every scalar and flag plus the raw parameter string.
 */
package com.yandex.suggest.ads;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.utils.UrlUtils;

import java.util.Map;
import java.util.Objects;

public class AdsConfiguration implements Parcelable {
    /**
     * Built once from a fresh Builder: show-counter delay 5000 ms, no extra params, requery flag
     * null, max requery latency 500 ms, and requery and zero requery delays of 200 ms.
     */
    public static final AdsConfiguration DEFAULT_CONFIGURATION;

    public final long mRequeryDelay;
    public final long mZeroRequeryDelay;
    public final long mMaxRequeryLatencyMs;
    public final int mShowCounterDelayMs;

    @Nullable
    public final Boolean mHasRequery;
    @Nullable
    public final Boolean mShow;
    @Nullable
    public final Boolean mShowFavicons;
    public final String mServerAdditionalParams;
    public final Map<String, String> mServerAdditionalParamsParsed;

    static {
        final Builder defaultBuilder = new Builder();
        DEFAULT_CONFIGURATION = new AdsConfiguration(defaultBuilder.mShowCounterDelayMs,
                defaultBuilder.mServerAdditionalParams,
                defaultBuilder.mCanRequery, defaultBuilder.mMaxRequeryLatencyMs,
                defaultBuilder.mRequeryDelay, defaultBuilder.mZeroRequeryDelay);
    }

    public AdsConfiguration(final int showCounterDelayMs,
                            final String serverAdditionalParams,
                            final Boolean hasRequery,
                            final long maxRequeryLatencyMs,
                            final long requeryDelay,
                            final long zeroRequeryDelay) {
        // The value constructor has no inputs for these two flags, so they are always null on this
        // path.
        this.mShow = null;
        this.mShowFavicons = null;
        this.mShowCounterDelayMs = showCounterDelayMs;
        // Null params become the empty string, so the string equals call and writeToParcel always
        // get a non-null value.
        this.mServerAdditionalParams = serverAdditionalParams != null ? serverAdditionalParams : "";
        // Derived from the stored string, so the map and the raw text come from the same value.
        this.mServerAdditionalParamsParsed = UrlUtils.parseQueryToKeyValuePairs(mServerAdditionalParams);
        this.mHasRequery = hasRequery;
        this.mMaxRequeryLatencyMs = maxRequeryLatencyMs;
        this.mRequeryDelay = requeryDelay;
        this.mZeroRequeryDelay = zeroRequeryDelay;
    }

    public AdsConfiguration(@NonNull final Parcel in) {
        // Reads in the order writeToParcel writes: show, favicons, counter delay, params, requery
        // flag, then max latency, requery delay and zero requery delay.
        final byte showByte = in.readByte();
        // Byte 0 is false and 1 is true; any other value, including the -1 written for null,
        // becomes null.
        this.mShow = showByte == 0 ? Boolean.FALSE : (showByte == 1 ? Boolean.TRUE : null);
        final byte faviconByte = in.readByte();
        this.mShowFavicons = faviconByte == 0 ? Boolean.FALSE : (faviconByte == 1 ? Boolean.TRUE : null);
        this.mShowCounterDelayMs = in.readInt();
        // A null read falls back to the empty string, as in the value constructor.
        final String serverAdditionalParams = in.readString();
        this.mServerAdditionalParams = serverAdditionalParams != null ? serverAdditionalParams : "";
        this.mServerAdditionalParamsParsed = UrlUtils.parseQueryToKeyValuePairs(mServerAdditionalParams);
        final byte hasRequeryByte = in.readByte();
        this.mHasRequery = hasRequeryByte == 0 ? Boolean.FALSE : (hasRequeryByte == 1 ? Boolean.TRUE : null);
        this.mMaxRequeryLatencyMs = in.readLong();
        this.mRequeryDelay = in.readLong();
        this.mZeroRequeryDelay = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel parcel, final int i) {
        // Each nullable flag is written as 1, 0, or -1 for null; e.g. a null mShow writes -1,
        // which the parcel constructor reads back as null.
        parcel.writeByte(mShow != null ? (byte) (mShow ? 1 : 0) : (byte) -1);
        parcel.writeByte(mShowFavicons != null ? (byte) (mShowFavicons ? 1 : 0) : (byte) -1);
        parcel.writeInt(mShowCounterDelayMs);
        parcel.writeString(mServerAdditionalParams);
        parcel.writeByte(mHasRequery != null ? (byte) (mHasRequery ? 1 : 0) : (byte) -1);
        parcel.writeLong(mMaxRequeryLatencyMs);
        parcel.writeLong(mRequeryDelay);
        parcel.writeLong(mZeroRequeryDelay);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null) {
            return false;
        }

        if (!(o instanceof AdsConfiguration)) {
            return false;
        }

        final AdsConfiguration configuration = (AdsConfiguration) o;

        if (mShow != configuration.mShow) {
            return false;
        }

        if (mShowFavicons != configuration.mShowFavicons) {
            return false;
        }

        if (mHasRequery != configuration.mHasRequery) {
            return false;
        }

        if (mRequeryDelay != configuration.mRequeryDelay) {
            return false;
        }

        if (mZeroRequeryDelay != configuration.mZeroRequeryDelay) {
            return false;
        }

        if (mMaxRequeryLatencyMs != configuration.mMaxRequeryLatencyMs) {
            return false;
        }

        if (mShowCounterDelayMs != configuration.mShowCounterDelayMs) {
            return false;
        }

        return mServerAdditionalParams.equals(configuration.mServerAdditionalParams);
    }

    @Override
    public int hashCode() {

        return Objects.hash(mShow, mShowFavicons, mShowCounterDelayMs, mHasRequery, mMaxRequeryLatencyMs,
                mRequeryDelay, mZeroRequeryDelay, mServerAdditionalParams, mServerAdditionalParamsParsed);
    }

    @Override
    public String toString() {
        return "AdsConfiguration{" +
                "mShow=" + mShow +
                ", mShowFavicons=" + mShowFavicons +
                ", mHasRequery=" + mHasRequery +
                ", mRequeryDelay=" + mRequeryDelay +
                ", mMaxRequeryLatencyMs=" + mMaxRequeryLatencyMs +
                ", mShowCounterDelayMs=" + mShowCounterDelayMs +
                ", mServerAdditionalParams='" + mServerAdditionalParams + '\'' +
                '}';
    }

    /**
     * Rebuilds instances through the parcel constructor; newArray only allocates an array of the
     * given size.
     */
    public static final Creator<AdsConfiguration> CREATOR = new Creator<AdsConfiguration>() {
        @Override
        public AdsConfiguration createFromParcel(@NonNull final Parcel parcel) {
            return new AdsConfiguration(parcel);
        }

        @Override
        @NonNull
        public AdsConfiguration[] newArray(final int i) {
            return new AdsConfiguration[i];
        }
    };

    /**
     * Source of the DEFAULT_CONFIGURATION values; only mZeroRequeryDelay and mCanRequery can
     * change after construction.
     */
    public static class Builder {
        public final long mRequeryDelay;
        public final long mMaxRequeryLatencyMs;
        public final String mServerAdditionalParams;
        public final int mShowCounterDelayMs;
        public long mZeroRequeryDelay;

        /**
         * Null by default, giving a configuration whose requery flag is unset.
         */
        public Boolean mCanRequery;

        public Builder() {
            mCanRequery = null;
            mShowCounterDelayMs = 5000;
            mServerAdditionalParams = "";
            mMaxRequeryLatencyMs = 500;
            mRequeryDelay = 200;
            mZeroRequeryDelay = 200;
        }
    }
}
