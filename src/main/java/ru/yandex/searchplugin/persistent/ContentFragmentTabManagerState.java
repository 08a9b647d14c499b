/*
 * Parcelable holder for a tab's intent and state bundle. Each is kept as raw bytes in a
 * SafeParcelableWrapper and decoded on demand with the class loader given at read time.
 */
package ru.yandex.searchplugin.persistent;

import android.os.Parcel;
import android.os.Parcelable;

public class ContentFragmentTabManagerState implements Parcelable {
    /**
     * Both read paths end in the two-argument constructor. The one-argument form uses the loader
     * of this anonymous creator class.
     */
    public static final Parcelable.ClassLoaderCreator<ContentFragmentTabManagerState> CREATOR = new Parcelable.ClassLoaderCreator<ContentFragmentTabManagerState>() {
        @Override
        public final ContentFragmentTabManagerState createFromParcel(Parcel parcel) {
            return new ContentFragmentTabManagerState(parcel, getClass().getClassLoader());
        }

        @Override
        public final ContentFragmentTabManagerState[] newArray(int i) {
            return new ContentFragmentTabManagerState[i];
        }

        @Override
        public final ContentFragmentTabManagerState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ContentFragmentTabManagerState(parcel, classLoader);
        }
    };
    public final SafeParcelableWrapper.IntentWrapper mIntent;
    public final SafeParcelableWrapper.BundleWrapper mStateBundle;

    public ContentFragmentTabManagerState(Parcel parcel, ClassLoader classLoader) {
        // The leading version int is read and discarded, and nothing here depends on its value.
        parcel.readInt();
        this.mIntent = new SafeParcelableWrapper.IntentWrapper(parcel);
        this.mStateBundle = new SafeParcelableWrapper.BundleWrapper(parcel);
        // The loaders are only stored here and apply when getValue decodes each wrapper's bytes.
        this.mIntent.mClassLoader = classLoader;
        this.mStateBundle.mClassLoader = classLoader;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes version 2, then the two wrappers in the same order the constructor reads them.
        parcel.writeInt(2);
        this.mIntent.writeToParcel(parcel, i);
        this.mStateBundle.writeToParcel(parcel, i);
    }
}
