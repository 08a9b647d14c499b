/*
 * Wraps a ClassLoaderCreator so that every parcel read goes through one fixed class loader.
 */
package ru.yandex.searchplugin.persistent;

import android.os.Parcel;
import android.os.Parcelable;

class ClassLoaderForcingCreator implements Parcelable.ClassLoaderCreator {
    public final Parcelable.ClassLoaderCreator creator;
    public final ClassLoader classLoader;

    @Override
    public final Object createFromParcel(Parcel source) {
        return (Parcelable) this.creator.createFromParcel(source, this.classLoader);
    }

    public ClassLoaderForcingCreator(Parcelable.ClassLoaderCreator classLoaderCreator, ClassLoader classLoader) {
        this.creator = classLoaderCreator;
        this.classLoader = classLoader;
    }

    /**
     * The caller's loader is ignored. Both createFromParcel overloads pass the stored loader, so
     * classes inside the parcel resolve through it whoever does the reading.
     */
    @Override
    public final Object createFromParcel(Parcel source, ClassLoader loader) {
        return (Parcelable) this.creator.createFromParcel(source, this.classLoader);
    }

    @Override
    public final Object[] newArray(int size) {
        // Array creation goes unchanged to the wrapped creator.
        return (Parcelable[]) this.creator.newArray(size);
    }
}
