/*
 * Carries one experiment's id and an unmodifiable list of its Param entries across a Parcel. The
 * Parcel constructor and writeToParcel must handle fields in the same order: the id, then an empty
 * string that is written and discarded on read, then the typed Param list. Param uses the same
 * scheme for its key, numeric key id, value Class, allowed values and default value.
 */
package com.yandex.browser.debugpanel.experiments;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Deprecated
public class ExperimentInfo implements Parcelable {

    /**
     * Parcel calls this to rebuild an instance, which reads fields in the order writeToParcel
     * wrote them.
     */
    public static final Creator<ExperimentInfo> CREATOR = new Creator<ExperimentInfo>() {
        public ExperimentInfo createFromParcel(Parcel parcel) { return new ExperimentInfo(parcel); }
        public ExperimentInfo[] newArray(int size) { return new ExperimentInfo[size]; }
    };

    public final String id;
    public final List<Param> params;

    public ExperimentInfo(Parcel parcel) {
        this.id = parcel.readString();
        // Consumes the empty string written second by writeToParcel; dropping this read would
        // shift the Param list onto the wrong bytes.
        parcel.readString();
        List arrayList = new ArrayList();
        parcel.readTypedList(arrayList, Param.CREATOR);
        // Wrapping in an unmodifiable view keeps the public final field from being changed through
        // the list.
        this.params = Collections.unmodifiableList(arrayList);
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString("");
        parcel.writeTypedList(this.params);
    }

    public static class Param implements Parcelable {

        public static final Creator<Param> CREATOR = new ExperimentParamCreator();

        public final String key;
        public final int keyId;
        public final Class type;
        public final List<String> values;
        public final String defaultValue;

        /**
         * Reads in the order writeToParcel writes: a discarded string and byte, then key, keyId,
         * type, values and defaultValue.
         */
        public Param(Parcel parcel) {
            parcel.readString();
            parcel.readByte();
            this.key = parcel.readString();
            this.keyId = parcel.readInt();
            // The Class object is sent with writeSerializable, so the cast is needed on read.
            this.type = (Class) parcel.readSerializable();
            List arrayList = new ArrayList();
            parcel.readStringList(arrayList);
            this.values = Collections.unmodifiableList(arrayList);
            this.defaultValue = parcel.readString();
        }

        public final int describeContents() {
            return 0;
        }

        public final void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString("");
            // Pairs with the readByte that the Parcel constructor ignores.
            parcel.writeByte((byte) 0);
            parcel.writeString(this.key);
            parcel.writeInt(this.keyId);
            parcel.writeSerializable(this.type);
            parcel.writeStringList(this.values);
            parcel.writeString(this.defaultValue);
        }
    }
}
