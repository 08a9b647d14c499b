package com.galraro.cookies.concept;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;

public final class Either$Right extends Either {
    public final Object right;

    public Either$Right(Object right) {
        this.right = right;
    }

    /**
     * Labels the value with "Right " so the case shows in logs.
     */
    public final String toString() {
        return PendingValue$$ExternalSyntheticOutline0.m(this.right, "Right ");
    }
}
