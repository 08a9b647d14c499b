package com.yandex.payment.sdk.core.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The card networks offered in the Google Pay sheet. DEFAULT, the only setting the app uses,
 * names none and leaves the choice to Google Pay.
 */
public final class GooglePayAllowedCardNetworks implements Parcelable {

    public static final GooglePayAllowedCardNetworks DEFAULT = new GooglePayAllowedCardNetworks();

    public static final Parcelable.Creator<GooglePayAllowedCardNetworks> CREATOR =
        new Parcelable.Creator<GooglePayAllowedCardNetworks>() {
            @Override
            public GooglePayAllowedCardNetworks createFromParcel(Parcel source) {
                return DEFAULT;
            }

            @Override
            public GooglePayAllowedCardNetworks[] newArray(int size) {
                return new GooglePayAllowedCardNetworks[size];
            }
        };

    private GooglePayAllowedCardNetworks() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
