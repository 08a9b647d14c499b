/*
 * Parcelable creator shared by three types and picked by an integer role. Role 0 reads back-stack
 * state, role 1 delegates to the sliding-delegate state creator, and any other value reads a
 * ParcelableSparseArray. The same role also selects the element type in newArray.
 */
package ru.yandex.searchplugin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.internal.ParcelableSparseArray;

import ru.yandex.maps.uikit.slidingpanel.delegates.sliding.SlidingDelegateStateCreator;

public final class SearchMainFragmentBackStackStateCreator implements Parcelable.ClassLoaderCreator {
    public final int classId;

    public SearchMainFragmentBackStackStateCreator(int i) {
        this.classId = i;
    }

    /**
     * The argument is ignored; this overload only fixes the role to 1.
     */
    public SearchMainFragmentBackStackStateCreator(SlidingDelegateStateCreator slidingDelegateStateCreator) {
        this.classId = 1;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.classId) {
            case 0:
                return new SearchMainFragmentBackStack$State(parcel, classLoader);
            case 1:
                return SlidingDelegateStateCreator.createFromParcel(parcel, classLoader);
            default:
                return new ParcelableSparseArray(parcel, classLoader);
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.classId) {
            case 0:
                // Without a caller-supplied class loader, role 0 falls back to this creator's own
                // class loader, while the other roles pass null.
                return new SearchMainFragmentBackStack$State(parcel, getClass().getClassLoader());
            case 1:
                return SlidingDelegateStateCreator.createFromParcel(parcel, null);
            default:
                return new ParcelableSparseArray(parcel, null);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.classId) {
            case 0:
                // For example, newArray(3) in role 0 returns an array of three null back-stack
                // states.
                return new SearchMainFragmentBackStack$State[i];
            case 1:
                return SlidingDelegateStateCreator.newArray(i);
            default:
                return new ParcelableSparseArray[i];
        }
    }
}
