/*
 * Holds the feature id, the enabled state and the list of FeatureInfo.Param that ExportProcessor
 * builds for one feature, and carries them across a Parcel. isDeprecated is transient and not
 * written, so any instance read from a Parcel has it set to false.
 */
package com.yandex.browser.debugpanel.features;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.browser.startup.StartupInfoCreator;
import com.yandex.camera.util.SizeHelper$$ExternalSyntheticLambda0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FeatureInfoExtended implements Parcelable {
    /**
     * FeatureInfoHolder sorts its cached list with this comparator.
     */
    public static final SizeHelper$$ExternalSyntheticLambda0 COMPARATOR = new SizeHelper$$ExternalSyntheticLambda0(21);
    public static final Creator<FeatureInfoExtended> CREATOR = (Creator) new StartupInfoCreator(4);
    public final String id;
    public final boolean isEnabled;
    public final List<FeatureInfo.Param> params;
    public final transient boolean isDeprecated;

    public FeatureInfoExtended(String id, ArrayList<FeatureInfo.Param> arrayList, boolean isDeprecated, boolean isEnabled) {
        this.id = id;
        this.params = Collections.unmodifiableList(arrayList);
        this.isDeprecated = isDeprecated;
        this.isEnabled = isEnabled;
    }

    /**
     * Reads the id, then the typed param list, then one byte for isEnabled, matching
     * writeToParcel.
     */
    public FeatureInfoExtended(Parcel parcel) {
        this.id = parcel.readString();
        List arrayList = new ArrayList();
        parcel.readTypedList(arrayList, FeatureInfo.Param.CREATOR);
        this.params = Collections.unmodifiableList(arrayList);
        this.isDeprecated = false;
        // Only the byte 1 reads as enabled; any other value gives false.
        this.isEnabled = parcel.readByte() == (byte) 1;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeTypedList(this.params);
        parcel.writeByte(this.isEnabled ? (byte) 1 : (byte) 0);
    }
}
