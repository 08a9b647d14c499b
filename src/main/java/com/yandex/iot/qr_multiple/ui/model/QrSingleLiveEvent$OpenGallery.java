/*
 * Event asking to open the gallery, holding one flag, multiply, that alone decides equality, hash
 * and string form.
 */
package com.yandex.iot.qr_multiple.ui.model;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class QrSingleLiveEvent$OpenGallery extends QrSingleLiveEvent {
    public final boolean multiply;

    public QrSingleLiveEvent$OpenGallery(boolean z) {
        this.multiply = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof QrSingleLiveEvent$OpenGallery) {
            return this.multiply == ((QrSingleLiveEvent$OpenGallery) obj).multiply;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two flag values never
        // share a hash.
        return Boolean.hashCode(this.multiply);
    }

    @Override
    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("OpenGallery(multiply=", ")", this.multiply);
    }
}
