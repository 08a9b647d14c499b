package com.yandex.onboarding.view;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

/**
 * The product is fixed, so equality, hash and toString vary only by vendor. vendor must not be
 * null, because equals and hashCode call methods on it.
 */
public final class CommonPopupParams$SystemLikeDesignConfig {

    // A shared lazy default (default$delegate, built by a merged lambda's kind 4 whose body is in
    // no file) was cut: no file reads it.

    public final CommonPopupParams$SystemLikeDesignConfig$Vendor vendor;

    public CommonPopupParams$SystemLikeDesignConfig(CommonPopupParams$SystemLikeDesignConfig$Vendor vendor) {
        this.vendor = vendor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof CommonPopupParams$SystemLikeDesignConfig) && this.vendor.equals(((CommonPopupParams$SystemLikeDesignConfig) obj).vendor);
    }

    public final int hashCode() {
        // Combines the product's ordinal with the vendor hash
        return (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(2) * 31) + this.vendor.hashCode();
    }

    public final String toString() {
        return "SystemLikeDesignConfig(product=SEARCHAPP, vendor=" + this.vendor + ")";
    }
}
