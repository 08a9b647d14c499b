package ru.yandex.searchplugin.yabrowser;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Parcel creator shared by {@link LocalHtmlArgs} (id 0) and DrawerLayout.SavedState (any other id).
 */
public final class LocalHtmlArgs$1<T> implements Parcelable.ClassLoaderCreator<T> {

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public T createFromParcel(final Parcel source) {
        Object o;
        // Id 0 yields LocalHtmlArgs and any other id yields DrawerLayout.SavedState, so T must
        // match the id the creator was made with.
        switch (mClassId) {
            case 0:
                // LocalHtmlArgs takes no class loader, so both overloads build it the same way.
                o = new LocalHtmlArgs(source);
                break;
            default:
                // Without a loader argument, null is passed on.
                o = drawerStateCreator().createFromParcel(source, null);
        }
        return (T) o;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public T createFromParcel(final Parcel source, final ClassLoader loader) {
        Object o;
        switch (mClassId) {
            case 0:
                o = new LocalHtmlArgs(source);
                break;
            default:
                o = drawerStateCreator().createFromParcel(source, loader);
        }
        return (T) o;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public T[] newArray(final int size) {
        Object o;
        switch (mClassId) {
            case 0:
                // Arrays are created with the runtime type for the id, so the cast to T[] holds
                // only when T matches that id.
                o = new LocalHtmlArgs[size];
                break;
            default:
                o = drawerStateCreator().newArray(size);
        }
        return (T[]) o;
    }

    public final int mClassId;

    public LocalHtmlArgs$1(int classId) {
        mClassId = classId;
    }

    // DrawerLayout.SavedState is protected in the library; its own public creator is read instead.
    private static Parcelable.ClassLoaderCreator<?> drawerStateCreator() {
        try {
            return (Parcelable.ClassLoaderCreator<?>) Class.forName(DrawerLayout.class.getName() + "$SavedState").getField("CREATOR").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
