/*
 * Holds an immutable set of three on/off feature flags plus an extra server parameter string, and
 * carries it between processes through Android's Parcelable mechanism. writeToParcel and the
 * Parcel constructor must handle the fields in the same order (nice, carousel, nav, then the
 * string), because the parcel stores no field names. equals and hashCode cover all four fields, so
 * two instances built from the same parcel data are interchangeable.
 */
package com.yandex.suggest.turbo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Проперти для Suggest SDK, которые используются
 * для управления поведением Turbo приложений:
 * доступны или они, как функциональность пользователю,
 * или нет.
 *
 */
public class TurboAppConfiguration implements Parcelable {

    /**
     * Shared instance from the no-argument constructor: every flag false and the extra params
     * empty.
     */
    public static final TurboAppConfiguration DEFAULT_CONFIGURATION = new TurboAppConfiguration();

    // Флаг, включающий/выключающий Nice Turbo App
    public final boolean mIsNiceTurboAppEnabled;

    // Флаг, включающий/выключающий Carousel Turbo App
    public final boolean mIsCarouselTurboAppEnabled;

    // Флаг, включающий/выключающий Nav Turbo App
    public final boolean mIsNavTurboAppEnabled;

    // Дополнительные параметры для сервера
    public final String mExtraServerParams;

    /**
     * Дефолтный конструктор: все Turbo App выключены, дополнительных параметров нет
     */
    public TurboAppConfiguration() {
        mIsNavTurboAppEnabled = false;
        mIsNiceTurboAppEnabled = false;
        mIsCarouselTurboAppEnabled = false;
        mExtraServerParams = "";
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, and any non-zero byte counts as
     * true; reordering either side would silently swap flags.
     */
    public TurboAppConfiguration(Parcel in) {
        mIsNiceTurboAppEnabled = in.readByte() != 0;
        mIsCarouselTurboAppEnabled = in.readByte() != 0;
        mIsNavTurboAppEnabled = in.readByte() != 0;
        mExtraServerParams = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Each flag becomes one byte, 1 or 0, which the Parcel constructor reads back.
        dest.writeByte((byte) (mIsNiceTurboAppEnabled ? 1 : 0));
        dest.writeByte((byte) (mIsCarouselTurboAppEnabled ? 1 : 0));
        dest.writeByte((byte) (mIsNavTurboAppEnabled ? 1 : 0));
        dest.writeString(mExtraServerParams);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TurboAppConfiguration that = (TurboAppConfiguration) o;

        if (mIsNiceTurboAppEnabled != that.mIsNiceTurboAppEnabled) {
            return false;
        }
        if (mIsCarouselTurboAppEnabled != that.mIsCarouselTurboAppEnabled) {
            return false;
        }
        if (mIsNavTurboAppEnabled != that.mIsNavTurboAppEnabled) {
            return false;
        }
        return mExtraServerParams.equals(that.mExtraServerParams);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals with multiplier 31; for example nice=true
        // and the other flags false gives 1, 31, 961, then 29791 plus the string's hash.
        int result = (mIsNiceTurboAppEnabled ? 1 : 0);
        result = 31 * result + (mIsCarouselTurboAppEnabled ? 1 : 0);
        result = 31 * result + (mIsNavTurboAppEnabled ? 1 : 0);
        result = 31 * result + mExtraServerParams.hashCode();
        return result;
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<TurboAppConfiguration> CREATOR = new Creator<TurboAppConfiguration>() {
        @Override
        public TurboAppConfiguration createFromParcel(Parcel in) {
            return new TurboAppConfiguration(in);
        }

        @Override
        public TurboAppConfiguration[] newArray(int size) {
            return new TurboAppConfiguration[size];
        }
    };

}
