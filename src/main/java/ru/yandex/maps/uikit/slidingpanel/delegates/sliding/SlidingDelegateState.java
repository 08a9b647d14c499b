/*
 * Carries the delegate's current anchor and anchor list on top of a parent view state through a
 * Parcel. writeToParcel writes the parent state, then the anchor, then the list. CREATOR hands
 * reading to SlidingDelegateStateCreator, which must read in that same order.
 */
package ru.yandex.maps.uikit.slidingpanel.delegates.sliding;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.customview.view.AbsSavedState;

import java.util.ArrayList;

import ru.yandex.maps.uikit.slidingpanel.Anchor;

class SlidingDelegateState extends AbsSavedState {
    public ArrayList<Anchor> mAnchors;
    public Anchor mCurrentAnchor;

    public SlidingDelegateState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    public SlidingDelegateState(Parcelable superState) {
        super(superState);
    }

    public static final Parcelable.Creator<SlidingDelegateState> CREATOR = new Parcelable.ClassLoaderCreator<SlidingDelegateState>() {
        @Override
        public SlidingDelegateState createFromParcel(Parcel source, ClassLoader loader) {
            return (SlidingDelegateState) SlidingDelegateStateCreator.createFromParcel(source, loader);
        }

        @Override
        public SlidingDelegateState createFromParcel(Parcel source) {
            // Passes a null class loader to the two-argument overload, so both reads go through
            // SlidingDelegateStateCreator.
            return createFromParcel(source, null);
        }

        @Override
        public SlidingDelegateState[] newArray(int size) {
            return (SlidingDelegateState[]) SlidingDelegateStateCreator.newArray(size);
        }
    };

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        // Parent state goes first, because the Parcel constructor reads it before the anchor
        // fields are read.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mCurrentAnchor, flags);
        dest.writeTypedList(mAnchors);
    }
}
