/*
 * Carries a feature id and an unmodifiable list of its Param entries across a Parcel. Param
 * records its owning feature id, name, value Class, allowed values and a default value string.
 * Each writeToParcel writes fields in the same order its Parcel constructor reads them, with
 * params sent as a typed list through Param.CREATOR.
 */
package com.yandex.browser.debugpanel.features;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Deprecated
public class FeatureInfo implements Parcelable {

    public static final Creator<FeatureInfo> CREATOR = new FeatureInfoCreator();

    public final String id;
    public final List<Param> params;

    /**
     * The list is wrapped in an unmodifiable view, so later changes to the caller's list still
     * show through.
     */
    public FeatureInfo(String id, List<Param> list) {
        this.id = id;
        this.params = Collections.unmodifiableList(list);
    }

    public FeatureInfo(Parcel parcel) {
        this.id = parcel.readString();
        List arrayList = new ArrayList();
        parcel.readTypedList(arrayList, Param.CREATOR);
        this.params = Collections.unmodifiableList(arrayList);
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeTypedList(this.params);
    }

    /**
     * Keeps featureId so that FeatureSettings.loadParam can build the storage key from the Param
     * alone.
     */
    public static class Param implements Parcelable {

        public static final Creator<Param> CREATOR = new FeatureParamCreator();

        public final String featureId;
        public final String name;
        public final Class type;
        public final List<String> values;
        public final String defaultValue;

        /**
         * values is empty unless ExportProcessor found allowed values for a type code 5 param.
         */
        public Param(String featureId, String name, Class type, ArrayList<String> arrayList, String defaultValue) {
            this.featureId = featureId;
            this.name = name;
            this.type = type;
            this.values = Collections.unmodifiableList(arrayList);
            this.defaultValue = defaultValue;
        }

        public Param(Parcel parcel) {
            this.featureId = parcel.readString();
            this.name = parcel.readString();
            // Class is Serializable, so the value type travels by writeSerializable and needs a
            // cast back.
            this.type = (Class) parcel.readSerializable();
            List arrayList = new ArrayList();
            parcel.readStringList(arrayList);
            this.values = Collections.unmodifiableList(arrayList);
            this.defaultValue = parcel.readString();
        }

        public final int describeContents() {
            return 0;
        }

        /**
         * The field order must match the Parcel constructor above.
         */
        public final void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.featureId);
            parcel.writeString(this.name);
            parcel.writeSerializable(this.type);
            parcel.writeStringList(this.values);
            parcel.writeString(this.defaultValue);
        }
    }
}
