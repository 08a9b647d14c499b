/*
 * View saved state that wraps the superclass state and adds a brick class name, an instance id and
 * a Bundle. The fields go to and from the Parcel in one fixed order: super state, class name,
 * instance id, then bundle, so the Parcel constructor and writeToParcel must stay in step.
 */
package com.yandex.bricks;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import java.util.Objects;

public class SaveStateView$SavedState extends AbsSavedState {

    public static final Parcelable.Creator<SaveStateView$SavedState> CREATOR = new Parcelable.Creator<SaveStateView$SavedState>() {
        @Override
        public SaveStateView$SavedState createFromParcel(Parcel parcel) {
            return new SaveStateView$SavedState(parcel);
        }

        @Override
        public SaveStateView$SavedState[] newArray(int size) {
            return new SaveStateView$SavedState[size];
        }
    };
    public final String brickClassName;
    public final Bundle bundle;
    public final String instanceId;

    /**
     * Used when saving; the superclass keeps parcelable as the nested state that getSuperState
     * later returns.
     */
    public SaveStateView$SavedState(Parcelable parcelable, String brickClassName, String instanceId, Bundle bundle) {
        super(parcelable);
        this.brickClassName = brickClassName;
        this.instanceId = instanceId;
        this.bundle = bundle;
    }

    /**
     * Each field is checked for null, so a parcel holding a null name, id or bundle fails with
     * NullPointerException.
     */
    public SaveStateView$SavedState(Parcel parcel) {
        super(parcel);
        String objects = parcel.readString();
        Objects.requireNonNull(objects);
        this.brickClassName = objects;
        String objects2 = parcel.readString();
        Objects.requireNonNull(objects2);
        this.instanceId = objects2;
        // Reading with this class's loader lets Parcelable values inside the bundle be
        // unparcelled.
        Bundle readBundle = parcel.readBundle(getClass().getClassLoader());
        Objects.requireNonNull(readBundle);
        this.bundle = readBundle;
    }

    @Override // android.view.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(this.brickClassName);
        parcel.writeString(this.instanceId);
        parcel.writeBundle(this.bundle);
    }
}
