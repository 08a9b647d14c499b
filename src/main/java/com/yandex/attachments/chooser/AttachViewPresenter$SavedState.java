/*
 * Parcelable view state that carries an optional presenter Bundle after the base view state. A 1
 * or 0 marker written before the bundle tells the reader whether a bundle follows, so
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.yandex.attachments.chooser;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class AttachViewPresenter$SavedState extends View.BaseSavedState {
    public Bundle mPresenterState;

    public static final Parcelable.Creator<AttachViewPresenter$SavedState> CREATOR = new Parcelable.Creator<AttachViewPresenter$SavedState>() {
        @Override
        public AttachViewPresenter$SavedState createFromParcel(Parcel source) {
            // The constructor consumes the base state first, so the marker is then read at the
            // right position.
            AttachViewPresenter$SavedState ss = new AttachViewPresenter$SavedState(source);
            if (source.readInt() == 1) {
                // The bundle is read with this class's loader; without the 1 marker the field
                // stays null.
                ss.mPresenterState = source.readBundle(AttachViewPresenter$SavedState.class.getClassLoader());
            }
            return ss;
        }

        @Override
        public AttachViewPresenter$SavedState[] newArray(int size) {
            return new AttachViewPresenter$SavedState[size];
        }
    };

    public AttachViewPresenter$SavedState(Parcel source) {
        super(source);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // A null bundle writes only the 0 marker, which the reader takes as no bundle.
        if (this.mPresenterState != null) {
            out.writeInt(1);
            out.writeBundle(this.mPresenterState);
            return;
        }
        out.writeInt(0);
    }
}
