/*
 * Parcelable snapshot of a tab's saved state bundle and fragment manager state. Each is kept as
 * raw bytes by SafeParcelableWrapper and only unpacked on request. Writing stamps format version
 * 2, and reading version 1 data installs a class loader that maps two short class names to current
 * classes.
 */
package ru.yandex.searchplugin.persistent;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.android.websearch.QuerySource;

public class AppTabFragmentTabManagerState implements Parcelable {
    public static final Parcelable.ClassLoaderCreator<AppTabFragmentTabManagerState> CREATOR = new Parcelable.ClassLoaderCreator<AppTabFragmentTabManagerState>() {
        @Override
        public final AppTabFragmentTabManagerState createFromParcel(Parcel parcel) {
            return new AppTabFragmentTabManagerState(parcel, getClass().getClassLoader());
        }

        @Override
        public final AppTabFragmentTabManagerState[] newArray(int i) {
            return new AppTabFragmentTabManagerState[i];
        }

        @Override
        public final AppTabFragmentTabManagerState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new AppTabFragmentTabManagerState(parcel, classLoader);
        }
    };
    public final SafeParcelableWrapper.BundleWrapper mState;
    public final SafeParcelableWrapper.ParcelableWrapper mFragmentManagerState;

    /**
     * Loads of "alj" return QuerySource and loads of "dqy" return YellowSkinStyle. Every other
     * name goes to the parent loader.
     */
    public static class UpdateClassLoader70to705 extends ClassLoader {
        public UpdateClassLoader70to705(ClassLoader classLoader) {
            super(classLoader);
        }

        @Override
        public final Class loadClass(String str, boolean z) throws ClassNotFoundException {
            // getClass() throws NullPointerException on a null name before any comparison.
            str.getClass();
            if (!str.equals("alj")) {
                if (!str.equals("dqy")) {
                    return super.loadClass(str, z);
                }
                return YellowSkinStyle.class;
            }
            return QuerySource.class;
        }
    }

    public AppTabFragmentTabManagerState(Parcel parcel, ClassLoader classLoader) {
        // Reads must follow the write order: version int, then state bundle, then fragment manager
        // state.
        int readInt = parcel.readInt();
        this.mState = new SafeParcelableWrapper.BundleWrapper(parcel);
        this.mFragmentManagerState = new SafeParcelableWrapper.ParcelableWrapper(parcel);
        // Only version 1 gets the remapping loader, and any other value uses the given loader as
        // is. The loader is only stored here and takes effect when getValue later decodes the
        // bytes.
        if (readInt == 1) {
            classLoader = new UpdateClassLoader70to705(classLoader);
        }
        this.mState.mClassLoader = classLoader;
        this.mFragmentManagerState.mClassLoader = classLoader;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Always writes version 2, so a parcel re-saved from old data no longer triggers the
        // remapping loader.
        parcel.writeInt(2);
        this.mState.writeToParcel(parcel, i);
        this.mFragmentManagerState.writeToParcel(parcel, i);
    }
}
