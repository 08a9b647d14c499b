package androidx.pdf.viewer;

import android.os.Parcel;
import android.os.Parcelable;

import coil.memory.MemoryCache;

import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;

import java.util.LinkedHashMap;

/** Parcelable creator shared by several types; {@code classId} selects the type. */
@SuppressWarnings({"unchecked", "NullAway"})
public final class ParcelCreator implements Parcelable.Creator {
    // Fixed at construction and selects both the array type and the parcel layout read.
    public final int classId;

    public ParcelCreator(int i) {
        this.classId = i;
    }

    // Each id here must name the same type that createFromParcel builds for that id.
    @Override
    public final Object[] newArray(int size) {
        switch (this.classId) {
            case 0:
                return new PaginationModel[size];
            case 3:
                return new MemoryCache.Key[size];
            case 12:
                return new AppInfoTable[size];
            // The other ids were the libraries' own creators (pdf selection, versioned parcels,
            // the sign-in SDK's tokens, player metadata frames): they can't compile against those
            // libraries' hidden constructors and no app code builds those ids, so they are
            // dropped.
            default:
                throw new IllegalArgumentException("No creator for id " + this.classId);
        }
    }

    // Each case reads fields in the order its type wrote them; a shifted read corrupts every later
    // field.
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel in) {
        // Loop counter used only by the MemoryCache.Key case.
        int i = 0;
        switch (this.classId) {
            case 0:
                return new PaginationModel(in);
            case 3:
                String data = in.readString();
                int entryCount = in.readInt();
                // Insertion order keeps entries in the order they were written.
                LinkedHashMap entries = new LinkedHashMap(entryCount);
                while (i < entryCount) {
                    String entryKey = in.readString();
                    String entryValue = in.readString();
                    entries.put(entryKey, entryValue);
                    i++;
                }
                return new MemoryCache.Key(data, entries);
            case 12:
                String deviceId = in.readString();
                // Throws NullPointerException at once if the string was null.
                deviceId.getClass();
                int controlCode = in.readInt();
                return new AppInfoTable(controlCode, deviceId);
            // The other ids were dropped: see newArray.
            default:
                throw new IllegalArgumentException("No creator for id " + this.classId);
        }
    }
}
