/*
 * Base for a parcelable back stack state: an app session id plus arrays of long-term and
 * short-term states. Each array is kept as bytes in a TypedArrayWrapper and built by a creator the
 * subclass passes in. Read and write order must match: version int, session id, long-term array,
 * short-term array.
 */
package ru.yandex.searchplugin.persistent;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class ExternalBackStackState<SHORT_TERM_STATE extends Parcelable, LONG_TERM_STATE extends Parcelable> implements Parcelable {
    public final String mAppSessionUuid;
    public final SafeParcelableWrapper.TypedArrayWrapper mLongTermStates;
    public final SafeParcelableWrapper.TypedArrayWrapper mShortTermStates;

    /**
     * creator builds short-term entries and creator2 builds long-term entries. The long-term array
     * is read first, matching writeToParcel.
     */
    public ExternalBackStackState(Parcel parcel, Parcelable.Creator creator, Parcelable.Creator creator2) {
        parcel.readInt();
        this.mAppSessionUuid = parcel.readString();
        this.mLongTermStates = new SafeParcelableWrapper.TypedArrayWrapper(parcel, creator2);
        this.mShortTermStates = new SafeParcelableWrapper.TypedArrayWrapper(parcel, creator);
    }

    /**
     * Gives subclasses a creator that ignores the loader offered while reading and always uses the
     * given one.
     */
    public static Parcelable.ClassLoaderCreator forceClassLoader(Parcelable.ClassLoaderCreator classLoaderCreator, ClassLoader classLoader) {
        return new ClassLoaderForcingCreator(classLoaderCreator, classLoader);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getName());
        sb.append(": applicationSessionUid = [");
        sb.append(this.mAppSessionUuid);
        sb.append("], shortTermStates = [");
        // getValue decodes the stored bytes, so calling toString unpacks both arrays. It still
        // reports only null or not null, never the contents.
        sb.append(this.mShortTermStates.getValue() == null ? "null" : "not null");
        sb.append("], longTermStates = [");
        sb.append(this.mLongTermStates.getValue() == null ? "null" : "not null");
        sb.append("]");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes version 1 here, whereas the tab manager state classes write 2.
        parcel.writeInt(1);
        parcel.writeString(this.mAppSessionUuid);
        this.mLongTermStates.writeToParcel(parcel, i);
        this.mShortTermStates.writeToParcel(parcel, i);
    }
}
