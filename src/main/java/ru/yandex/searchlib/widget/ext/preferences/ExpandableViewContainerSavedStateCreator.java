/*
 * Parcelable creator used by the framework to rebuild ExpandableViewContainer.SavedState from a
 * parcel, whose constructor maps unknown states to collapsed, and to allocate typed SavedState
 * arrays.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.os.Parcel;
import android.os.Parcelable;

public final class ExpandableViewContainerSavedStateCreator implements Parcelable.Creator<ExpandableViewContainer.SavedState> {

    @Override
    public final ExpandableViewContainer.SavedState createFromParcel(final Parcel in) {
        return new ExpandableViewContainer.SavedState(in);
    }

    @Override
    public final ExpandableViewContainer.SavedState[] newArray(final int size) {
        return new ExpandableViewContainer.SavedState[size];
    }
}
