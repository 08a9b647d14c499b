/*
 * Rebuilds parcelled objects for one of two classes, chosen by the id the creator is constructed
 * with. createFromParcel reads the fields back and newArray allocates the typed array. Both switch
 * on the same stored id, so one instance serves only its class, and any other id fails in either
 * method with IllegalArgumentException.
 */
package com.yandex.alice.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.yandex.attachments.common.ui.EntityState;
import com.yandex.attachments.imageviewer.editor.Entity;
import com.yandex.browser.autocomplete.BroSearchContext;

/**
 * Shared creator of several parcelable classes; classId selects the class: 25 = EntityState,
 * 28 = BroSearchContext. Each branch reads in the order its class writes.
 */
@SuppressWarnings("rawtypes")
public final class VinsDirectiveCreator implements Parcelable.Creator {
    private final int classId;

    public VinsDirectiveCreator(int classId) {
        this.classId = classId;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (classId) {
            case 25: {
                // A parcel is read in sequence, so the string must come off before the four
                // floats. Java evaluates constructor arguments left to right, so the floats fill
                // Entity.Position's arguments in the order they are read.
                String item = parcel.readString();
                return new EntityState(item,
                        new Entity.Position(parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat()));
            }
            case 28:
                return new BroSearchContext(parcel);
            default:
                throw new IllegalArgumentException("Unknown class id " + classId);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (classId) {
            case 25:
                return new EntityState[size];
            case 28:
                return new BroSearchContext[size];
            default:
                throw new IllegalArgumentException("Unknown class id " + classId);
        }
    }
}
