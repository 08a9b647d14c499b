/*
 * Rebuilds a SlidingDelegateState from a Parcel in the order writeToParcel wrote it: the parent
 * state through the constructor, the current anchor, then the anchor list.
 */
package ru.yandex.maps.uikit.slidingpanel.delegates.sliding;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collection;

import ru.yandex.maps.uikit.slidingpanel.Anchor;

public final class SlidingDelegateStateCreator {

    public static Object createFromParcel(Parcel source, ClassLoader loader) {
        final SlidingDelegateState _result = new SlidingDelegateState(source, loader);
        ArrayList<Anchor> mAnchors;
        // Starts empty, so a null list from the parcel leaves mAnchors empty rather than null.
        mAnchors = new ArrayList<>();
        _result.mAnchors = mAnchors;
        Anchor mCurrentAnchor;
        // Read with Anchor's own class loader rather than the loader argument.
        mCurrentAnchor = source.readParcelable(Anchor.class.getClassLoader());
        _result.mCurrentAnchor = mCurrentAnchor;
        Collection<Anchor> anchor;
        anchor = source.createTypedArrayList(Anchor.CREATOR);
        if (anchor != null) { final Collection<Anchor> _collection = anchor; _result.mAnchors.addAll(_collection); }
        return _result;
    }

    public static Object[] newArray(int size) {
        return new SlidingDelegateState[size];
    }
}
