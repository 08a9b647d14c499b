/*
 * Writes the map as its size followed by alternating key and value strings, and the Parcel
 * constructor reads them back in the same order. Entries follow the HashMap's iteration order, so
 * their order is not kept across a round trip.
 */
package ru.yandex.searchlib.deeplinking;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Класс, обеспечивающий parcelable-хранение и передачу между процессами пар
 * ключ-значение в виде Map<String,String>.
 */

public class ParcelableParams implements Parcelable {
    public final Map<String, String> mParamsMap;

    public ParcelableParams(Parcel parcel) {
        int size = parcel.readInt();
        // The size read first must match the count that was written, or every later key and value
        // read shifts by one.
        mParamsMap = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            // The key is read before the value, matching the write order; a null written with
            // writeString reads back as null.
            mParamsMap.put(parcel.readString(), parcel.readString());
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mParamsMap.size());
        for (Map.Entry<String,String> entry : mParamsMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public static final Creator<ParcelableParams> CREATOR = new Creator<ParcelableParams>() {
        @Override
        public ParcelableParams createFromParcel(Parcel in) {
            return new ParcelableParams(in);
        }

        @Override
        public ParcelableParams[] newArray(int size) {
            return new ParcelableParams[size];
        }
    };
}
