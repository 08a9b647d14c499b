/*
 * Rebuilds VoiceReaderModel.Metadata from a Parcel through its Parcel constructor and allocates
 * typed Metadata arrays for the Parcelable framework.
 */
package com.yandex.voicereader;

import android.os.Parcel;
import android.os.Parcelable;

public final class MetadataCreator implements Parcelable.Creator<VoiceReaderModel.Metadata> {

    @Override
    public final VoiceReaderModel.Metadata[] newArray(int i2) {
        return new VoiceReaderModel.Metadata[i2];
    }

    @Override
    public final VoiceReaderModel.Metadata createFromParcel(Parcel parcel) {
        return new VoiceReaderModel.Metadata(parcel);
    }
}
